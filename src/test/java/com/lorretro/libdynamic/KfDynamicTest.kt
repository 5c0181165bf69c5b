/*
 * Checks KfDynamic's start-up and the Casper and Hummer engine behaviour it relies on, against a
 * JDK HttpServer on a loopback port that records every request path. Before each test the server
 * starts and CACasperSDKEngine is configured to use it with a zero preview interval. Tests then
 * inspect the handlers registered for each protocol, the preview request sent when the app goes to
 * the background, app-state listeners and how DynamicLogger routes lines. After each test the
 * server stops and the static log delegate is cleared.
 */
package com.lorretro.libdynamic

import android.app.Activity
import android.content.res.Configuration
import com.didi.casper.core.base.protocol.*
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
import com.lorretro.libdynamic.casper.*
import com.lorretro.libdynamic.log.DynamicLogger
import com.lorretro.libdynamic.runtime.RuntimeInfo
import com.sun.net.httpserver.HttpServer
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class KfDynamicTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A blocking queue because the server adds paths on its own threads while tests poll it with
     * timeouts.
     */
    private val requests = LinkedBlockingQueue<String>()
    private lateinit var server: HttpServer

    /**
     * Each line starts with the level letter, and the tag and message are joined with no space, so
     * tests strip the tag text before comparing.
     */
    class RecordingLog(val lines: MutableList<String> = mutableListOf()) : DynamicLogger.LogDelegate {
        override fun i(tag: String?, msg: String?, tr: Throwable?) { lines.add("i $tag$msg $tr") }
        override fun d(tag: String?, msg: String?, tr: Throwable?) { lines.add("d $tag$msg $tr") }
        override fun w(tag: String?, msg: String?, tr: Throwable?) { lines.add("w $tag$msg $tr") }
        override fun e(tag: String?, msg: String?, tr: Throwable?) { lines.add("e $tag$msg $tr") }
    }

    /** DriverApp's engine config, pointed at a loopback Casper server. */
    private fun loopbackEngine(previewInterval: Long) = CACasperSDKEngine.initSDKEnvironmentWithConfig(CACasperConfig(app,
        CACasperNetConfig(previewInterval = previewInterval, casperHost = "http://127.0.0.1:${server.address.port}"),
        appId = "app-2"))

    @Before
    fun startServer() {
        // Port 0 lets the OS pick a free port.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            requests.add(ex.requestURI.toString())
            // Every request gets status 200 and an empty JSON object.
            val body = "{}".toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        // Interval 0, so previews go out at once in tests that don't set their own.
        loopbackEngine(0)
    }

    @After
    fun stopServer() {
        server.stop(0)
        // The delegate is static; clearing it sends later lines to Android Log.
        DynamicLogger.logDelegate = null
    }

    @Test
    fun initializeSetsDelegatesInfoAndStartsHummerAndCasper() {
        // The template file is written before initialize, so the cache loader can read it into
        // memory.
        File(app.cacheDir, "casper_templates").apply { mkdirs() }.resolve("t1").writeText("tpl")
        val log = RecordingLog()
        val bridge = object : DynamicBridge.BridgeDelegate {}
        val info = RuntimeInfo.Info("casper", "1.0")
        // Hummer setting with null info, which leaves getHummerInfo null.
        KfDynamic.initialize(KfDynamicConfig(app, log, bridge, KfDynamicConfig.CasperSetting("app-1", info),
            KfDynamicConfig.HummerSetting(null)))

        assertSame(log, DynamicLogger.logDelegate)
        assertSame(bridge, DynamicBridge.bridgeDelegate)
        assertEquals(info, RuntimeInfo.getCasperInfo())
        assertNull(RuntimeInfo.getHummerInfo())
        assertSame(app, HummerSDK.getAppContext())
        assertSame(app, CACasperSDKEngine.getCACasperConfig().context)
        assertEquals("app-1", CACasperSDKEngine.getCACasperConfig().appId)
        // Each Casper protocol class in the second list must resolve to the Kf implementation at
        // the same position in the first.
        assertEquals(listOf(KfBaseProtocol::class, KfNetworkService::class, KfFragmentProvider::class,
            QUCasperAppStateChangedHandlerImpl::class), listOf(CasperBaseProtocol::class.java, CasperNetworkModule::class.java,
            CasperFragmentFactory::class.java, CACasperAppStateChangedHandlerProtocol::class.java)
            .map { CACasperSDKEngine.handlerForProtocol(it)!!::class })
        assertTrue(CACasperSDKEngine.getRenderEngineInstance("hummer") is CAHummerRenderEngine)
        // The template arrives in memory on another thread, so this polls every 20 ms for up to
        // five seconds before asserting.
        val until = System.currentTimeMillis() + 5000
        while (CasperCacheLoader.memoryCache?.get("t1") != "tpl" && System.currentTimeMillis() < until) Thread.sleep(20)
        assertEquals("tpl", CasperCacheLoader.memoryCache?.get("t1"))
    }

    @Test
    fun goingToBackgroundRequestsPreview() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup()
        // No request while the activity is in the foreground; waiting a full second makes a late
        // one show up.
        assertNull(requests.poll(1, TimeUnit.SECONDS))
        activity.stop()
        // Stopping the only activity sends the app to the background, which requests a preview for
        // the configured appId app-2.
        assertEquals("/agent/v3/preview?id=app-2", requests.poll(5, TimeUnit.SECONDS))
    }

    @Test
    fun previewWaitsForInterval() {
        CasperPreviewBusiness.requestPreview { CACasperPreviewRequestModel("x") }
        // The engine is rebuilt with a 60-second interval right after the x preview, so the y
        // request is held back and only x reaches the server.
        loopbackEngine(60_000)
        CasperPreviewBusiness.requestPreview { CACasperPreviewRequestModel("y") }
        assertEquals(listOf("/agent/v3/preview?id=x"), requests.toList())
    }

    @Test
    fun appStateCallbackFollowsForegroundUntilUnregistered() {
        val handler = CACasperSDKEngine.handlerForProtocol(CACasperAppStateChangedHandlerProtocol::class.java)
            as CACasperAppStateChangedHandlerProtocol
        val seen = mutableListOf<Boolean>()
        val changed: (Boolean) -> Unit = { seen.add(it) }
        handler.registerAppStateChangedListener(changed)
        // The same listener registered twice still gets one call per change, as the expected list
        // shows.
        handler.registerAppStateChangedListener(changed)

        val activity = Robolectric.buildActivity(Activity::class.java).setup()
        // A configuration change recreates the activity without reporting any state change; only
        // the true from the first start is seen so far.
        activity.configurationChange(Configuration(app.resources.configuration).apply {
            orientation = Configuration.ORIENTATION_LANDSCAPE
        })
        activity.stop()
        activity.restart()
        handler.unRegisterAppStateChangedListener(changed)
        // After unregistering, this stop is no longer reported.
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
        // The delegate receives the tag text joined to each message; it is removed here so only
        // level, message and throwable are compared.
        assertEquals(listOf("i a null", "d b null", "w c null", "e d $failure"), log.lines.map { it.replace("[跨端SDK] -> ", "") })

        DynamicLogger.logDelegate = null
        ShadowLog.clear()
        // With no delegate the message goes to Android Log under the same tag text.
        DynamicLogger.w("plain")
        assertEquals(listOf("plain"), ShadowLog.getLogsForTag("[跨端SDK] -> ").map { it.msg })
    }
}
