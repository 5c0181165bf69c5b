/*
 * Builds a debug line with the card's cardId and whether its view is set, and prints null and
 * false for a null card.
 */
package com.didi.casper.core

import com.didi.casper.core.business.model.CACasperCardModel

object DescribeCardLambda {
    val describeCard: (CACasperCardModel?) -> String = {
        "${it?.cardId} view is not null: ${it?.view != null}"
    }
}
