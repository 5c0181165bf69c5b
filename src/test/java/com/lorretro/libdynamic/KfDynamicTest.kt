package com.lorretro.libdynamic

import android.app.Activity
import com.didi.casper.core.base.protocol.CACasperAppStateChangedHandlerProtocol
import com.didi.casper.core.base.protocol.CasperBaseProtocol
import com.didi.casper.core.business.CACasperPreviewRequestModel
import com.didi.casper.core.business.CasperPreviewBusiness
import com.didi.casper.core.config.CACasperConfig
import com.didi.casper.core.config.CACasperNetConfig
import com.didi.casper.core.fragment.CasperFragmentFactory
import com.didi.casper.core.hundredseventytwoeavec.CACasperSDKEngine
import com.didi.casper.core.loader.cache.CasperCacheLoader
import com.didi.casper.core.network.protocol.CasperNetworkModule
import com.didi.casper.hummermodule.CAHummerRenderEngine
import com.didi.hummer.HummerSDK
import com.lorretro.libdynamic.bridge.DynamicBridge
import com.lorretro.libdynamic.casper.KfBaseProtocol
import com.lorretro.libdynamic.casper.KfFragmentProvider
import com.lorretro.libdynamic.casper.KfNetworkService
import com.lorretro.libdynamic.casper.QUCasperAppStateChangedHandlerImpl
import com.lorretro.libdynamic.log.DynamicLogger
import com.lorretro.libdynamic.runtime.RuntimeInfo
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class KfDynamicTest {
    private val app = RuntimeEnvironment.getApplication()
    private val requests = LinkedBlockingQueue<String>()
    private lateinit var server: HttpServer

    class RecordingLog : DynamicLogger.LogDelegate {
        val lines = mutableListOf<String>()
        override fun i(tag: String?, msg: String?, tr: Throwable?) { lines.add("i $tag$msg $tr") }
        override fun d(tag: String?, msg: String?, tr: Throwable?) { lines.add("d $tag$msg $tr") }
        override fun w(tag: String?, msg: String?, tr: Throwable?) { lines.add("w $tag$msg $tr") }
        override fun e(tag: String?, msg: String?, tr: Throwable?) { lines.add("e $tag$msg $tr") }
    }

    /** The engine config DriverApp made, pointed at a loopback Casper server. */
    private fun loopbackEngine(previewInterval: Long) = CACasperSDKEngine.initSDKEnvironmentWithConfig(CACasperConfig(app,
        CACasperNetConfig(previewInterval = previewInterval, casperHost = "http://127.0.0.1:${server.address.port}"),
        appId = "app-2"))

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            requests.add(ex.requestURI.toString())
            val body = "{}".toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        loopbackEngine(0)
    }

    @After
    fun stopServer() {
        server.stop(0)
        DynamicLogger.logDelegate = null
    }

    @Test
    fun initializeSetsDelegatesInfoAndStartsHummerAndCasper() {
        File(app.cacheDir, "casper_templates").apply { mkdirs() }.resolve("t1").writeText("tpl")
        val log = RecordingLog()
        val bridge = object : DynamicBridge.BridgeDelegate {}
        val casperInfo = RuntimeInfo.Info("casper", "1.0")
        val hummerInfo = RuntimeInfo.Info("hummer", "0.4.4")

        KfDynamic.initialize(KfDynamicConfig(app, log, bridge, KfDynamicConfig.CasperSetting("app-1", casperInfo),
            KfDynamicConfig.HummerSetting(hummerInfo)))

        assertSame(log, DynamicLogger.logDelegate)
        assertSame(bridge, DynamicBridge.bridgeDelegate)
        assertEquals(casperInfo, RuntimeInfo.getCasperInfo())
        assertEquals(hummerInfo, RuntimeInfo.getHummerInfo())
        assertSame(app, HummerSDK.getAppContext())
        assertSame(app, CACasperSDKEngine.getCACasperConfig().context)
        assertEquals("app-1", CACasperSDKEngine.getCACasperConfig().appId)
        assertTrue(CACasperSDKEngine.handlerForProtocol(CasperBaseProtocol::class.java) is KfBaseProtocol)
        assertTrue(CACasperSDKEngine.handlerForProtocol(CasperNetworkModule::class.java) is KfNetworkService)
        assertTrue(CACasperSDKEngine.handlerForProtocol(CasperFragmentFactory::class.java) is KfFragmentProvider)
        assertTrue(CACasperSDKEngine.handlerForProtocol(CACasperAppStateChangedHandlerProtocol::class.java)
            is QUCasperAppStateChangedHandlerImpl)
        assertTrue(CACasperSDKEngine.getRenderEngineInstance("hummer") is CAHummerRenderEngine)
        val until = System.currentTimeMillis() + 5000
        while (CasperCacheLoader.memoryCache?.get("t1") == null && System.currentTimeMillis() < until) Thread.sleep(20)
        assertEquals("tpl", CasperCacheLoader.memoryCache?.get("t1"))
    }

    @Test
    fun goingToBackgroundRequestsPreview() {
        Robolectric.buildActivity(Activity::class.java).setup().stop()
        assertEquals("/agent/v3/preview?id=app-2", requests.poll(5, TimeUnit.SECONDS))
    }

    @Test
    fun previewWaitsForIntervalAndNeedsNetworkHandler() {
        loopbackEngine(60_000)
        assertEquals("{}", CasperPreviewBusiness.requestPreview { CACasperPreviewRequestModel("x") })
        assertNull(CasperPreviewBusiness.requestPreview { CACasperPreviewRequestModel("y") })
        assertEquals(listOf("/agent/v3/preview?id=x"), requests.toList())
    }

    @Test
    fun appStateCallbackFollowsForegroundUntilUnregistered() {
        val handler = CACasperSDKEngine.handlerForProtocol(CACasperAppStateChangedHandlerProtocol::class.java)
            as CACasperAppStateChangedHandlerProtocol
        val seen = mutableListOf<Boolean>()
        val changed: (Boolean) -> Unit = { seen.add(it) }
        handler.registerAppStateChangedListener(changed)

        val activity = Robolectric.buildActivity(Activity::class.java).setup()
        activity.stop()
        activity.start()
        handler.unRegisterAppStateChangedListener(changed)
        activity.stop()
        assertEquals(listOf(true, false, true), seen)
    }

    @Test
    fun loggerGoesToDelegateWithTagElseToAndroidLog() {
        val log = RecordingLog()
        val failure = IllegalStateException("x")
        DynamicLogger.logDelegate = log
        DynamicLogger.i("a")
        DynamicLogger.d("b")
        DynamicLogger.w("c")
        DynamicLogger.e("d", failure)
        assertEquals(listOf("i [跨端SDK] -> a null", "d [跨端SDK] -> b null", "w [跨端SDK] -> c null",
            "e [跨端SDK] -> d $failure"), log.lines)

        DynamicLogger.logDelegate = null
        ShadowLog.clear()
        DynamicLogger.w("plain")
        assertEquals(listOf("plain"), ShadowLog.getLogsForTag("[跨端SDK] -> ").map { it.msg })
    }
}
