package com.didi.sdk.foundation.permission

import com.didi.sdk.business.api.ActivityService
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.AppStateService
import com.didi.sdk.business.api.ConfigService
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.PageJumpService
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.ToggleService
import com.didi.sdk.business.api.WebService
import com.didi.sdk.foundation.push.PushActivityServiceProvider
import com.didi.sdk.foundation.push.PushAppInfoServiceProvider
import com.didi.sdk.foundation.push.PushAppStateServiceProvider
import com.didi.sdk.foundation.push.PushConfigServiceProvider
import com.didi.sdk.foundation.push.PushContextProviderServiceProvider
import com.didi.sdk.foundation.push.PushDriverInfoServiceProvider
import com.didi.sdk.foundation.push.PushLocationServiceProvider
import com.didi.sdk.foundation.push.PushPageJumpServiceProvider
import com.didi.sdk.foundation.push.PushRequestEnvServiceProvider
import com.didi.sdk.foundation.push.PushToggleServiceProvider
import com.didi.sdk.foundation.push.PushWebServiceProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProvidersTest {
    @Test
    fun permissionProvidersGiveFacadeValues() {
        assertEquals(AppInfoService.getInstance().appName, PermissionAppNameProvider())
        assertSame(ContextProviderService.getInstance().appContext.resources, PermissionResourcesProvider())
    }

    @Test
    fun pushProvidersGiveTheServices() {
        assertSame(ActivityService.getInstance(), PushActivityServiceProvider())
        assertSame(AppInfoService.getInstance(), PushAppInfoServiceProvider())
        assertSame(AppStateService.getInstance(), PushAppStateServiceProvider())
        assertSame(ConfigService.getInstance(), PushConfigServiceProvider())
        assertSame(ContextProviderService.getInstance(), PushContextProviderServiceProvider())
        assertSame(DriverInfoService.getInstance(), PushDriverInfoServiceProvider())
        assertSame(LocationService.getInstance(), PushLocationServiceProvider())
        assertSame(PageJumpService.getInstance(), PushPageJumpServiceProvider())
        assertSame(RequestEnvService.getInstance(), PushRequestEnvServiceProvider())
        assertSame(ToggleService.getInstance(), PushToggleServiceProvider())
        assertSame(WebService.getInstance(), PushWebServiceProvider())
    }
}
