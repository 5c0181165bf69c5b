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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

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

        val count = CrossPlatformTracker.events().size
        CAHummerOmegaReporter.reportBizInteractionTime(System.currentTimeMillis(), "")
        assertEquals(count, CrossPlatformTracker.events().size)

        CAHummerOmegaReporter.reportConfigUpdateEnd(errorMsg = null)
        val end = CrossPlatformTracker.events().last()
        assertEquals(EngineItem.CommonIndicator.UPDATE_CONFIG, end.item.key)
        assertEquals("", end.item.code)
        assertEquals(false, end.item.success)
        assertEquals("Hummer", end.info.systemName)
        assertNull(end.info.productName)

        CAHummerOmegaReporter.reportBundleUnzipStart()
        val unzip = CrossPlatformTracker.events().last()
        assertEquals(EngineItem.CommonIndicator.UNZIP_BUNDLE, unzip.item.key)
        assertEquals("1.0.0", unzip.info.CasperVersion)
    }
}
