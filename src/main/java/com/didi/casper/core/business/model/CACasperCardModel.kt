package com.didi.casper.core.business.model

import android.view.View
import org.json.JSONObject

/**
 * One card: its id, the engine that renders it, its raw data and, once rendered, its view.
 * Equality is identity, so a card stays a valid map key after its view is set.
 */
class CACasperCardModel(
    val cardId: String?,
    val engine: String,
    val data: JSONObject
) {
    var view: View? = null
}
