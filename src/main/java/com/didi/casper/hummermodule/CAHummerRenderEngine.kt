package com.didi.casper.hummermodule

import android.content.Context
import android.view.View
import com.didi.casper.core.business.model.CACasperCardModel
import com.didi.casper.core.loader.cache.CasperCacheLoader
import com.didi.casper.core.render.CARenderEngineProtocol
import com.didi.hummer.context.HummerContext
import com.didi.hummer.register.HummerxRegister

/**
 * Renders a card in a new HummerContext: the hummerx modules, then the card's script ("template" in its data,
 * else the cached template for its id). The context's view is the card view.
 */
class CAHummerRenderEngine : CARenderEngineProtocol {
    override fun render(context: Context, card: CACasperCardModel): View? {
        val start = System.currentTimeMillis()
        val hummer = HummerContext(context, CASPER_HUMMER_CONFIG_NAMESPACE)
        HummerxRegister.registerModules(hummer)
        val script = card.data.optString("template")
            .ifEmpty { card.cardId?.let { CasperCacheLoader.memoryCache?.get(it) } }
        if (!script.isNullOrEmpty()) {
            hummer.evaluateJavaScript(script, "${card.cardId}.js")
        }
        CAHummerOmegaReporter.reportBizInteractionTime(start, card.cardId)
        return hummer.container
    }
}
