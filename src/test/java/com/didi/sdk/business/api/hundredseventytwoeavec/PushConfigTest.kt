/*
 * Checks both ways of building PushConfig and DialogConfig, a build block or an explicit Builder,
 * and the defaults each fills in.
 */
package com.didi.sdk.business.api.hundredseventytwoeavec

import com.didi.sdk.business.api.dialog.config.DialogConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PushConfigTest {

    @Test
    fun buildersKeepValuesAndDefaults() {
        val app = RuntimeEnvironment.getApplication()
        val push = PushConfig.build { setApp(app).setPushHost("h").setNeedHandleKickOffError(true) }
        assertSame(app, push.getApp())
        assertEquals("h", push.pushHost)
        assertEquals(true, push.getNeedHandleKickOffError())
        val plain = PushConfig.Builder().setApp(app).build()
        // Unset values default to an empty push host, false for kick-off handling and no callback.
        assertEquals("", plain.pushHost)
        assertFalse(plain.getNeedHandleKickOffError())
        assertNull(plain.getCallback())

        val dialog = DialogConfig.build { setApp(app) }
        // DialogConfig's unset style is 2, and setDialogStyle overrides it.
        assertEquals(2, dialog.dialogStyle)
        assertNull(dialog.callback)
        assertEquals(5, DialogConfig.Builder().setApp(app).setDialogStyle(5).build().dialogStyle)
    }

    /**
     * Building without setApp reads an app that was never set, and Kotlin throws
     * UninitializedPropertyAccessException for an unset lateinit property.
     */
    @Test(expected = UninitializedPropertyAccessException::class)
    fun pushConfigWithoutAppThrows() {
        PushConfig.build { setPushHost("h") }
    }
}
