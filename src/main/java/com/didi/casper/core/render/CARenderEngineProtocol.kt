package com.didi.casper.core.render

import android.content.Context
import android.view.View
import com.didi.casper.core.business.model.CACasperCardModel

/**
 * A render engine; implementations need a public no-arg constructor (a new one is made per lookup).
 */
interface CARenderEngineProtocol {
    fun render(context: Context, card: CACasperCardModel): View?
}
