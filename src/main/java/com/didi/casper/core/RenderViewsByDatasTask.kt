/*
 * Holds a JSONArray and, when renderViewsByDatas is called, turns it into card models by
 * delegating to CardModelParser.parse.
 */
package com.didi.casper.core

import com.didi.casper.core.business.model.CACasperCardModel
import com.didi.casper.core.business.model.CardModelParser
import org.json.JSONArray

class RenderViewsByDatasTask(private val jsonArray: JSONArray) {
    fun renderViewsByDatas(): List<CACasperCardModel> {
        return CardModelParser.parse(jsonArray)
    }
}
