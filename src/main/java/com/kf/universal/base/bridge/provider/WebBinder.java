/*
 * Callback interface that receives a WebPage so a bridge can be attached to it.
 */
package com.kf.universal.base.bridge.provider;

import com.kf.universal.base.web.WebPage;

public interface WebBinder {
    /**
     * 传入web页面，用于给WebPage添加bridge
     *
     * @param target web页面对象
     */
    void bind(final WebPage target);
}
