/*
 * Wraps a supplied card-to-string block as a method and passes the nullable card straight to it.
 */
package com.didi.casper.core

import com.didi.casper.core.business.model.CACasperCardModel

class TransformLambda(private val itemContentBlock: (CACasperCardModel?) -> String?) {
    fun transform(card: CACasperCardModel?): String? = itemContentBlock(card)
}
