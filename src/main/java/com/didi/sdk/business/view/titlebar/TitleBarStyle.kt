/*
 * Declares a source-retained annotation for fields, functions and parameters, whose companion
 * holds two distinct integer flags, 0x01 and 0x02.
 */
package com.didi.sdk.business.view.titlebar

/**
 * This annotation used for TitleBar
 */
@MustBeDocumented
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.SOURCE)
annotation class TitleBarStyle {
    companion object {
        const val KF: Int = 0x01

        const val HH: Int = 0x02
    }
}
