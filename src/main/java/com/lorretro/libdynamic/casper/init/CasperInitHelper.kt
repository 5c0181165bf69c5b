/*
 * Sets up the Casper engine at startup. It registers a config reader backed by ToggleService,
 * initializes the SDK environment when an application is present, initializes the Hummer module,
 * then registers the base, network, fragment and app-state handlers. It then starts loading the
 * Casper cache on an IO coroutine. With an application, it also watches activity changes and
 * starts a preview request each time the app is reported in the background.
 */
package com.lorretro.libdynamic.casper.init

import android.util.SparseArray
import com.didi.casper.core.base.protocol.CACasperAppStateChangedHandlerProtocol
import com.didi.casper.core.base.protocol.CasperBaseProtocol
import com.didi.casper.core.base.protocol.CasperConfigProtocol
import com.didi.casper.core.business.CACasperPreviewRequestModel
import com.didi.casper.core.business.CasperPreviewBusiness
import com.didi.casper.core.config.CACasperConfig
import com.didi.casper.core.hundredseventytwoeavec.CACasperSDKEngine
import com.didi.casper.core.fragment.CasperFragmentFactory
import com.didi.casper.core.loader.cache.CasperCacheLoader
import com.didi.casper.core.network.protocol.CasperNetworkModule
import com.didi.casper.hummermodule.HummerModuleInitializer
import com.didi.sdk.business.api.ToggleService
import com.lorretro.libdynamic.KfDynamicConfig
import com.lorretro.libdynamic.appstate.AppStateListener
import com.lorretro.libdynamic.appstate.AppStateTracker
import com.lorretro.libdynamic.casper.KfBaseProtocol
import com.lorretro.libdynamic.casper.KfFragmentProvider
import com.lorretro.libdynamic.casper.KfNetworkService
import com.lorretro.libdynamic.casper.QUCasperAppStateChangedHandlerImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object CasperInitHelper {
    /**
     * Lets Java callers write CasperInitHelper.init(config) without going through INSTANCE.
     */
    @JvmStatic
    fun init(config: KfDynamicConfig) {
        // 远程配置: the parameters of the Apollo toggle named by the namespace, read before the engine config
        CACasperSDKEngine.registerHandler(object : CasperConfigProtocol {
            // The safe call on toString means a missing parameter, which getParam returns as the
            // null default, yields null rather than the text "null".
            override fun getConfig(namespace: String, key: String): String? =
                ToggleService.getInstance().getToggle(namespace).getParams().getParam<Any?>(key, null)?.toString()
        }, CasperConfigProtocol::class.java)
        config.application?.let {
            // only the id is given, the other settings keep their defaults
            CACasperSDKEngine.initSDKEnvironmentWithConfig(
                CACasperConfig(it, appId = config.casperParams?.id.orEmpty())
            )
        }
        HummerModuleInitializer().initialize()
        // 基础协议
        CACasperSDKEngine.registerHandler(KfBaseProtocol(config), CasperBaseProtocol::class.java)
        // 网络请求
        CACasperSDKEngine.registerHandler(KfNetworkService(), CasperNetworkModule::class.java)
        // Fragment 提供
        CACasperSDKEngine.registerHandler(KfFragmentProvider(), CasperFragmentFactory::class.java)
        // 额外基础方法能力
        CACasperSDKEngine.registerHandler(QUCasperAppStateChangedHandlerImpl(config), CACasperAppStateChangedHandlerProtocol::class.java)

        // This runs on GlobalScope and is not awaited, so init returns before the cache is loaded,
        // and nothing cancels the load.
        GlobalScope.launch(Dispatchers.IO) { CasperCacheLoader.loadCache() }

        // Without an application, neither the engine config nor an app-state listener is set, but
        // the engine and handlers above are already registered.
        config.application?.let {
            AppStateTracker.monitor.register(
                it,
                object : AppStateListener {
                    override fun onActivityChanged(
                        stack: SparseArray<String>,
                        isForeground: Boolean
                    ) {
                        // Foreground changes are ignored. Every background report starts its own
                        // request, with no check for one already running.
                        if (!isForeground)
                            casperCardsPreviewDownload()
                    }
                }
            )
        }
    }

    /**
     * Casper 预加载逻辑
     */
    private fun casperCardsPreviewDownload() {
        GlobalScope.launch(Dispatchers.IO) {
            // Each call builds a fresh default request model inside the lambda. No fields are set
            // from config or app state.
            CasperPreviewBusiness.requestPreview {
                CACasperPreviewRequestModel()
            }
        }
    }
}
