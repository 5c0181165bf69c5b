/*
 * Notifies a listener of a picked location as coordinates plus an address string.
 */
package com.sdk.poibase;

import android.content.Context;

// 位置选中的回调
public interface LocationPickCallback {
    void onLocationPicked(Context context, double lat, double lng, String address);

    /**
     * Defaults to false; implementations override it to return true.
     */
    default boolean shouldSkipDefault() {
        return false;
    }
}
