/*
 * Turns a nullable card into its cardId as text, so a null card yields the string "null".
 */
package com.didi.casper.core

import com.didi.casper.core.business.model.CACasperCardModel

object CardIdToStringLambda {
    val cardIdToString: (CACasperCardModel?) -> String = { it?.cardId.toString() }
}
