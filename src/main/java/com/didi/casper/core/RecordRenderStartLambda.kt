/*
 * Keeps the first render start time in a shared LongRef and returns that stored value to every
 * caller.
 */
package com.didi.casper.core

import com.didi.casper.core.business.model.CACasperCardModel
import kotlin.jvm.internal.Ref

class RecordRenderStartLambda(private val renderStartTime: Ref.LongRef) {
    fun recordRenderStart(card: CACasperCardModel, startTime: Long): Long {
        // Zero means the time is unset, so only the first nonzero startTime is kept. For example,
        // calls with 500 and then 700 both return 500.
        if (renderStartTime.element == 0L) {
            renderStartTime.element = startTime
        }
        return renderStartTime.element

    }
}
