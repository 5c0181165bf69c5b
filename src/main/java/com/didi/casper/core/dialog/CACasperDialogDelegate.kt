/*
 * Declares a dialog delegate type that has no members of its own.
 */
package com.didi.casper.core.dialog

interface CACasperDialogDelegate {
}
