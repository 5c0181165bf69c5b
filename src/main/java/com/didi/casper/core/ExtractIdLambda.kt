/*
 * Reads the cardId of a non-null card and passes the nullable value through unchanged.
 */
package com.didi.casper.core

import com.didi.casper.core.business.model.CACasperCardModel

object ExtractIdLambda {
    val extractId: (CACasperCardModel) -> String? = { it.cardId }
}
