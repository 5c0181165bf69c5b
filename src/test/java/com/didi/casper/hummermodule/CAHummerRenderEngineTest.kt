/*
 * Robolectric tests for the hummer render engine and for the Casper interaction and config
 * reports, both observed through the events CrossPlatformTracker keeps. The first test initializes
 * the module, fetches the engine by its "hummer" key and renders a parsed card. It then builds a
 * separate HummerContext to inspect the registered modules and the evaluated bridge script. The
 * second test drives CAHummerOmegaReporter directly and compares the newest recorded event,
 * including one call that must record nothing.
 */
package com.didi.casper.hummermodule

import com.didi.casper.core.business.model.CardModelParser
import com.didi.casper.core.hundredseventytwoeavec.CACasperSDKEngine
import com.didi.crossplatform.track.CrossPlatformTracker
import com.didi.crossplatform.track.model.EngineItem
import com.didi.crossplatform.track.model.PerformanceItem
import android.widget.FrameLayout
import com.didi.hummer.context.HummerContext
import com.didi.hummer.register.HummerxRegister
import org.json.JSONArray
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class CAHummerRenderEngineTest {
    @Test
    fun hummerEngineRendersCardWithBridgeModulesAndRoutesScriptCalls() {
        // Runs before the registry lookup below, which the test expects to return a
        // CAHummerRenderEngine under the "hummer" key.
        HummerModuleInitializer().initialize()
        val engine = CACasperSDKEngine.getRenderEngineInstance("hummer") as CAHummerRenderEngine
        // single() fails the test unless the one-element array parses to exactly one card.
        val card = CardModelParser.parse(JSONArray("""[{"id":"c1","template":"new PhotoViewer()"}]""")).single()

        assertTrue(engine.render(RuntimeEnvironment.getApplication(), card) is FrameLayout)
        val hummer = HummerContext(RuntimeEnvironment.getApplication(), CASPER_HUMMER_CONFIG_NAMESPACE)
        HummerxRegister.registerModules(hummer)
        // The keys are compared as a list, so the registration order is part of what is checked.
        assertEquals(listOf("ImagePicker", "Phone", "Cache", "UniPay", "KopHttpClient", "WheelView", "Logger",
            "PhotoViewer", "Banner", "BottomSheetDialog", "Omega", "Apollo", "Cleaner", "HttpClient"),
            hummer.invokers.keys.toList())
        assertEquals(listOf("hummerx.js"), hummer.evaluatedScripts.map { it[0] })
        assertEquals(HummerxRegister.BRIDGE_SCRIPT, hummer.evaluatedScripts[0][1])
        // Rendering the card is expected to leave an interaction-time event tagged with the card
        // id "c1" as the newest tracked event.
        val timing = CrossPlatformTracker.events().last()
        assertEquals(PerformanceItem.CommonIndicator.INTERACTION_TIME, timing.item.key)
        assertEquals("c1", timing.info.pageTag)
    }

    @Test
    fun reporterSendsItsFieldsAndNothingForEmptyPage() {
        // The start is backdated by 450 ms, so the cost is at least 450. The upper bound of 1450
        // leaves up to a second for the call itself.
        CAHummerOmegaReporter.reportBizInteractionTime(System.currentTimeMillis() - 450, "p")
        val timing = CrossPlatformTracker.events().last()
        assertTrue(timing.item.costMs in 450L..1450L)
        assertEquals("p", timing.info.pageTag)
        assertEquals("Casper", timing.info.productName)

        // An empty page tag records nothing, so the newest event is still the same object as
        // before.
        CAHummerOmegaReporter.reportBizInteractionTime(System.currentTimeMillis(), "")
        assertSame(timing, CrossPlatformTracker.events().last())

        CAHummerOmegaReporter.reportConfigUpdateEnd(errorMsg = null)
        val end = CrossPlatformTracker.events().last()
        // The two spaces expect the item code to render as empty text. With a null error message,
        // the event reports success false, system name Hummer and product name null.
        assertEquals("${EngineItem.CommonIndicator.UPDATE_CONFIG} false  Hummer null",
            "${end.item.key} ${end.item.success} ${end.item.code} ${end.info.systemName} ${end.info.productName}")
    }
}
