/*
 * Exposes a debug switch for showing view identification info, read from and written to local
 * preferences on every access.
 */
package com.didi.casper.core.config

import com.didi.casper.core.util.sp.CasperSp

private const val KEY_SHOW_VIEW_TAG = "ca_debug_show_view_tag"

/**
 * 是否展示视图的识别信息
 */
var showViewTag: Boolean
    get() { return CasperSp.get().getBoolean(KEY_SHOW_VIEW_TAG, false) }
    set(value) { CasperSp.get().putBoolean(KEY_SHOW_VIEW_TAG, value) }
