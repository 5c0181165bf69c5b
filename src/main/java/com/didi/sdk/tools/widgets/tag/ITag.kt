package com.didi.sdk.tools.widgets.tag

/** One tag shown in a [TagFlowLayout]. */
interface ITag {
    val text: CharSequence
}
