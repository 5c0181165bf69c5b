package com.didi.sdk.business.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Types of the voice (TTS audio) player.
 */
public interface TTServiceProvider {

    /**
     * Play priority: a higher value is played before queued lower ones.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target(ElementType.PARAMETER)
    @interface Priority {
    }

    /**
     * Told when a task starts playing and when it stops (finished, failed or cancelled).
     */
    interface Listener {
        void onStart(int taskId);

        void onStop(int taskId);
    }
}
