/*
 * A render module contract whose initTask hook does nothing by default.
 */
package com.didi.casper.core.render

interface RenderModule {
    fun initTask() {}
}
