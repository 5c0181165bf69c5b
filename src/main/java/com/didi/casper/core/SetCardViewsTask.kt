/*
 * Renders and attaches views, using the manager's context, for the cards in a list that don't yet
 * have one.
 */
package com.didi.casper.core

import com.didi.casper.core.business.model.CACasperCardModel
import com.didi.casper.core.util.CardRenderUtils

class SetCardViewsTask(private val manager: CACasperManager, private val cards: List<CACasperCardModel?>?) {
    fun setCardViews(): Unit? {
        // Returns null when the list itself is null and Unit otherwise. Null entries and cards
        // that already have a view are skipped.
        return cards?.forEach {
            if (it != null && it.view == null) {
                it.view = CardRenderUtils.renderCard(manager.context, it)
            }
        }
    }
}
