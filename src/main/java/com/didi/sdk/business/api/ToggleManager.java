package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.IToggle;

/**
 * Toggle callback types.
 */
public interface ToggleManager {

    /**
     * Gets the fresh toggle each time it changes.
     */
    interface ToggleListener {
        void onToggleChanged(IToggle toggle);
    }
}
