package com.didi.sdk.business.core.carstatus.api;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * The driver's on/off-duty state and who is told when it changes.
 */
public interface OnlineStateBusinessServiceProvider {

    boolean isOnline();

    void addOnlineStateListener(OnlineStateListener listener);

    interface OnlineStateListener {
        /** The driver went on duty (started taking orders). */
        void onStartOff(boolean triggeredBySetOnline, @Nullable Bundle extras);

        /** The driver went off duty. */
        void onEndOff(boolean triggeredBySetOnline, @Nullable Bundle extras);
    }
}
