package com.didi.casper.core

import android.content.Context
import android.util.Log
import com.didi.casper.core.business.model.CACasperCardModel
import org.json.JSONArray
import kotlin.jvm.internal.Ref

/**
 * Owns one card page: parses card data, renders the cards that have no view and keeps the render timing.
 */
class CACasperManager(val context: Context) {
    private val renderStartTime = Ref.LongRef()
    private val maxRenderTime = Ref.LongRef()

    /** Per card, the longest render time seen so far on this page (ms). */
    private val renderDurations: MutableMap<CACasperCardModel, Long> = mutableMapOf()

    fun renderViewsByDatas(jsonArray: JSONArray): List<CACasperCardModel> {
        val cards = RenderViewsByDatasTask(jsonArray).renderViewsByDatas()
        val recordStart = RecordRenderStartLambda(renderStartTime)
        val updateMax = UpdateMaxRenderTimeLambda(maxRenderTime, renderDurations)
        for (card in cards) {
            val start = System.currentTimeMillis()
            recordStart.recordRenderStart(card, start)
            SetCardViewsTask(this, listOf(card)).setCardViews()
            updateMax.updateMaxRenderTime(card, System.currentTimeMillis() - start)
            Log.d("Casper", DescribeCardLambda.describeCard(card))
        }
        val cardId = TransformLambda(CardIdToStringLambda.cardIdToString)
        Log.d("Casper", "cards: " + cards.joinToString { cardId.transform(it).orEmpty() })
        return cards
    }
}
