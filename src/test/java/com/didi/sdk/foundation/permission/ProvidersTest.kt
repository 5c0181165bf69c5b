/*
 * Checks that the permission and push provider functions return what the shared service singletons
 * hold, so every module reading them sees the same state. The app name is compared by equality and
 * the resources by identity. Each push provider must return its service's getInstance() result
 * itself.
 */
package com.didi.sdk.foundation.permission

import com.didi.sdk.business.api.*
import com.didi.sdk.foundation.push.*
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
        // The resources must be the very object held by the context provider service's application
        // context.
        assertSame(ContextProviderService.getInstance().appContext.resources, PermissionResourcesProvider())
    }

    @Test
    fun pushProvidersGiveTheServices() {
        // assertSame needs the identical instance, so a wrapper or a copy would fail.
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
