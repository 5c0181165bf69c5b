package com.didi.casper.hummermodule

import com.didi.casper.core.business.model.CardModelParser
import com.didi.casper.core.hundredseventytwoeavec.CACasperSDKEngine
import com.didi.crossplatform.track.CrossPlatformTracker
import com.didi.crossplatform.track.model.EngineItem
import com.didi.crossplatform.track.model.PerformanceItem
import com.didi.hummer.core.engine.JSCallback
import com.didi.hummer.register.HummerxRegister
import com.didi.hummerx.comp.PhotoViewerInvoker
import org.json.JSONArray
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class CAHummerRenderEngineTest {
    @Test
    fun hummerEngineRendersCardWithBridgeModulesAndRoutesScriptCalls() {
        HummerModuleInitializer().initialize()
        val engine = CACasperSDKEngine.getRenderEngineInstance("hummer") as CAHummerRenderEngine
        val card = CardModelParser.parse(JSONArray("""[{"id":"c1","template":"new PhotoViewer()"}]""")).single()

        val view = engine.render(RuntimeEnvironment.getApplication(), card)
        val hummer = engine.hummerContext!!
        assertSame(hummer.container, view)
        assertEquals(listOf("ImagePicker", "Phone", "Cache", "UniPay", "KopHttpClient", "WheelView", "Logger",
            "PhotoViewer", "Banner", "BottomSheetDialog", "Omega", "Apollo", "Cleaner", "HttpClient"),
            hummer.invokers.keys.toList())
        assertEquals(listOf("hummerx.js", "c1.js"), hummer.evaluatedScripts.map { it[0] })
        assertEquals(HummerxRegister.BRIDGE_SCRIPT, hummer.evaluatedScripts[0][1])

        val onClick = JSCallback { null }
        hummer.invoke("PhotoViewer", 7, "setClickEvent", onClick)
        assertSame(onClick, (hummer.invokers["PhotoViewer"] as PhotoViewerInvoker).get(7, "clickEvent"))
        val timing = CrossPlatformTracker.events().last()
        assertEquals(PerformanceItem.CommonIndicator.INTERACTION_TIME, timing.item.key)
        assertEquals("c1", timing.info.pageTag)
    }

    @Test
    fun reporterSendsItsFieldsAndNothingForEmptyPage() {
        CAHummerOmegaReporter.reportBizInteractionTime(System.currentTimeMillis() - 450, "p")
        val timing = CrossPlatformTracker.events().last()
        assertTrue(timing.item.costMs in 450L..1450L)
        assertEquals("p", timing.info.pageTag)
        assertEquals("Casper", timing.info.productName)

        CAHummerOmegaReporter.reportBizInteractionTime(System.currentTimeMillis(), "")
        assertSame(timing, CrossPlatformTracker.events().last())

        CAHummerOmegaReporter.reportConfigUpdateEnd(errorMsg = null)
        val end = CrossPlatformTracker.events().last()
        assertEquals("${EngineItem.CommonIndicator.UPDATE_CONFIG} false  Hummer null",
            "${end.item.key} ${end.item.success} ${end.item.code} ${end.info.systemName} ${end.info.productName}")
    }
}
