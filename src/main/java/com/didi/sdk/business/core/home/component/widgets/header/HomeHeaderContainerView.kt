package com.didi.sdk.business.core.home.component.widgets.header

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.sdk.business.core.home.model.HomePageInfo

/**
 * Header of the home list: a title row and a subtitle row.
 */
class HomeHeaderContainerView(context: Context) : LinearLayout(context) {

    private val titleView = TextView(context)
    private val subtitleView = TextView(context)

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(subtitleView)
    }

    fun bind(info: HomePageInfo.HeaderInfo) {
        titleView.text = info.title
        subtitleView.text = info.subtitle
    }

    /**
     * Updates only the rows whose key is in the payloads; other keys are ignored.
     */
    fun bindPartial(payloads: Map<String, Any?>) {
        if (payloads.containsKey(KEY_TITLE)) {
            titleView.text = payloads[KEY_TITLE]?.toString()
        }
        if (payloads.containsKey(KEY_SUBTITLE)) {
            subtitleView.text = payloads[KEY_SUBTITLE]?.toString()
        }
    }

    companion object {
        const val KEY_TITLE = "title"
        const val KEY_SUBTITLE = "subtitle"
    }
}
