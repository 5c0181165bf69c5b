/*
 * Sets up the map business SDK with the application and a source type. It also hands the SDK a
 * provider that assembles driver details from the driver, location and app-info services. Because
 * the provider is a lambda, every service lookup happens when the SDK calls it, not when init
 * runs.
 */
package com.peltelin.driver.app.third.map

import android.app.Application
import com.didi.map.sug.business.data.SugDriverInfo
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.MapConfig
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.foundation.protobuf.SourceType

object MapInitHelper {

    private const val MAP_ACCESS_KEY = "YOUR_MAP_ACCESS_KEY"
    private const val MAP_PRODUCT_ID = 598

    @JvmStatic
    fun init(app: Application) {
        // Each call to the provider lambda runs buildMapRouterDriverInfo again, so token, ticket,
        // city and the other service-backed fields hold whatever the services return at that
        // moment.
        BusinessApi.getInstance().init(
            MapConfig.Builder()
                .setApplication(app)
                .setSourceType(SourceType.SourceTypeHonghu)
                .setDriverInfoProvider { buildMapRouterDriverInfo() }
                .build()
        )
    }

    @JvmStatic
    private fun buildMapRouterDriverInfo(): SugDriverInfo {
        // A new instance is built on every call; nothing is cached between calls.
        val driverInfo = SugDriverInfo()
        val userInfoService: DriverInfoService = DriverInfoService.getInstance()
        driverInfo.token = userInfoService.getToken()
        driverInfo.driverId = userInfoService.getDriverId()
        driverInfo.driverPhoneNum = userInfoService.getPhone()
        driverInfo.ticket = userInfoService.getTicket()
        driverInfo.cityName = LocationService.getInstance().getCityName()
        driverInfo.bizType = AppInfoService.getInstance().getBizType()
        // These fixed values, along with caseId below, are the same on every call. The other
        // fields depend on the services' current state.
        driverInfo.roadDestDist = 3000
        driverInfo.accKey = MAP_ACCESS_KEY
        driverInfo.productId = MAP_PRODUCT_ID
        // AppInfoService.getInstance() is looked up again for each field rather than kept in a
        // local variable like the driver service above.
        driverInfo.accessKeyId = AppInfoService.getInstance().getAccessKeyId()
        driverInfo.companyId = AppInfoService.getInstance().getCompanyId()
        driverInfo.appMarketChannel = AppInfoService.getInstance().getAppMarketChannel()
        driverInfo.caseId = "1"
        driverInfo.textCursorColor = AppInfoService.getInstance().getTextCursorColor()
        return driverInfo
    }
}
