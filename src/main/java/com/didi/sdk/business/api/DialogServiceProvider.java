package com.didi.sdk.business.api;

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
        public java.util.List<DialogButtonInfo> buttons;

        /**
         * A button: its text and the scheme opened when it is clicked.
         */
        public static class DialogButtonInfo {
            public String text;
            public String scheme;
        }
    }
}
