/*
 * Checks that BroadOrderBusinessConfig keeps the given Application as app, whether it is built
 * with the build block or with an explicit Builder.
 */
package com.didi.sdk.business.core.broadorder.api

import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BroadOrderBusinessConfigTest {

    @Test
    fun bothBuildFormsKeepTheApp() {
        val app = RuntimeEnvironment.getApplication()
        assertSame(app, BroadOrderBusinessConfig.build { app(app) }.app)
        assertSame(app, BroadOrderBusinessConfig.Builder().app(app).build().app)
    }
}
