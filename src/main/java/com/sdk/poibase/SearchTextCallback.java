/*
 * Lets the host handle address search text and its source code.
 */
package com.sdk.poibase;

import android.app.Activity;

//搜索地址的回调
public interface SearchTextCallback {
    public void onSearchText(String text, Activity activity, int searchSource);
}
