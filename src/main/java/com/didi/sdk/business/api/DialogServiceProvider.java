package com.didi.sdk.business.api;

import java.util.List;

/**
 * Types of the dialog service.
 */
public interface DialogServiceProvider {

    /**
     * One dialog's content.
     */
    class DialogInfo {
        public String title;
        public String content;
        public List<DialogButtonInfo> buttons;

        /**
         * A button: its text and the scheme opened when it is clicked.
         */
        public static class DialogButtonInfo {
            public String text;
            public String scheme;
        }
    }
}
