/*
 * Tracks the largest render duration seen so far in a shared LongRef and records it for each card.
 */
package com.didi.casper.core

import com.didi.casper.core.business.model.CACasperCardModel
import kotlin.jvm.internal.Ref

class UpdateMaxRenderTimeLambda(
    private val maxRenderTime: Ref.LongRef,
    private val sdkRenderDurationParams: MutableMap<CACasperCardModel, Long>
) {
    fun updateMaxRenderTime(cardModel: CACasperCardModel, renderDuration: Long) {
        maxRenderTime.element = maxOf(maxRenderTime.element, renderDuration)
        // Stores the running maximum rather than this card's own duration. For example, durations
        // of 30 and then 20 leave both cards mapped to 30.
        sdkRenderDurationParams[cardModel] = maxRenderTime.element
    }
}
