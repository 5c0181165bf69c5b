package com.didi.casper.core.util

import android.content.Context
import android.view.View
import com.didi.casper.core.business.model.CACasperCardModel
import com.didi.casper.core.config.showViewTag
import com.didi.casper.core.hundredseventytwoeavec.CACasperSDKEngine

object CardRenderUtils {
    /**
     * Renders the card through the engine registered under its engine name; null when none is. With showViewTag
     * on, the view is tagged with the card id.
     */
    fun renderCard(context: Context, card: CACasperCardModel): View? {
        val view = CACasperSDKEngine.getRenderEngineInstance(card.engine)?.render(context, card)
        if (view != null && showViewTag) {
            view.tag = card.cardId
        }
        return view
    }
}
