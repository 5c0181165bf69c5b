/*
 * Robolectric tests of the engine registry and factory. A name maps to an engine class built anew
 * on each lookup, and a protocol maps to its handler. Init keeps the config, and unusable classes
 * give null.
 */
package com.didi.casper.core.hundredseventytwoeavec

import android.content.Context
import android.util.Log
import android.view.View
import com.didi.casper.core.business.model.CACasperCardModel
import com.didi.casper.core.config.CACasperConfig
import com.didi.casper.core.render.CARenderEngineFactory
import com.didi.casper.core.render.CARenderEngineProtocol
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class CACasperSDKEngineTest {
    class Engine : CARenderEngineProtocol {
        override fun render(context: Context, card: CACasperCardModel): View = View(context)
    }

    /**
     * Lacks a no-argument constructor, so the factory's attempt to build it throws.
     */
    class NoDefaultConstructor(val x: Int) : CARenderEngineProtocol {
        override fun render(context: Context, card: CACasperCardModel): View? = null
    }

    interface Protocol

    @Test
    fun registryGivesNewEngineByNameHandlerByProtocolAndConfig() {
        val cfg = CACasperConfig(RuntimeEnvironment.getApplication())
        val handler = object : Protocol {}
        CACasperSDKEngine.registerRenderEngine("test-engine", Engine::class.java)
        CACasperSDKEngine.registerHandler(handler, Protocol::class.java)
        CACasperSDKEngine.initSDKEnvironmentWithConfig(cfg)

        val first = CACasperSDKEngine.getRenderEngineInstance("test-engine")
        assertTrue(first is Engine)
        // Different instances per lookup show the registry builds a new engine each time.
        assertNotSame(first, CACasperSDKEngine.getRenderEngineInstance("test-engine"))
        assertNull(CACasperSDKEngine.getRenderEngineInstance("never-registered"))
        // The handler comes back as the same object that was registered.
        assertSame(handler, CACasperSDKEngine.handlerForProtocol(Protocol::class.java))
        assertSame(cfg, CACasperSDKEngine.getCACasperConfig())
    }

    @Test
    fun factoryGivesNullAndReportsOnlyThrownFailures() {
        ShadowLog.clear()
        // Counts error entries logged under the Casper tag.
        fun reported() = ShadowLog.getLogsForTag("Casper").count { it.type == Log.ERROR }

        // Null and String, which is not an engine, give null silently. Only the throwing
        // NoDefaultConstructor adds one error log.
        assertNull(CARenderEngineFactory.newRenderEngineInstance(null))
        assertNull(CARenderEngineFactory.newRenderEngineInstance(String::class.java))
        assertEquals(0, reported())
        assertNull(CARenderEngineFactory.newRenderEngineInstance(NoDefaultConstructor::class.java))
        assertEquals(1, reported())
    }
}
