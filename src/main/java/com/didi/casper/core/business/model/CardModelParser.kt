package com.didi.casper.core.business.model

import org.json.JSONArray
import org.json.JSONObject

object CardModelParser {
    private const val DEFAULT_ENGINE = "hummer"

    /**
     * Each object element becomes a card (id from "id", engine from "engine", default hummer); other elements are
     * skipped.
     */
    fun parse(jsonArray: JSONArray): List<CACasperCardModel> {
        val cards = mutableListOf<CACasperCardModel>()
        for (i in 0 until jsonArray.length()) {
            val obj = jsonArray.opt(i) as? JSONObject ?: continue
            val id = if (obj.has("id") && !obj.isNull("id")) obj.optString("id") else null
            cards.add(CACasperCardModel(id, obj.optString("engine", DEFAULT_ENGINE), obj))
        }
        return cards
    }
}
