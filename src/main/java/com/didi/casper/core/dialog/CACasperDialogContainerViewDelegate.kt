/*
 * Lets an implementer supply its own dialog container; by default it returns null.
 */
package com.didi.casper.core.dialog

import androidx.constraintlayout.widget.ConstraintLayout

interface CACasperDialogContainerViewDelegate {
    fun createDialogContainer(): ConstraintLayout? {
        return null
    }
}
