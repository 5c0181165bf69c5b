package com.didi.sdk.business.api.widget.toast;

import android.app.Application;

/**
 * How toasts look: the app they show in and the template style.
 */
public class ToastConfig {

    private final Application app;
    private final int style;

    private ToastConfig(Builder builder) {
        app = builder.app;
        style = builder.style;
    }

    public Application getApp() {
        return app;
    }

    public int getStyle() {
        return style;
    }

    public static class Builder {
        private Application app;
        private int style;

        public Builder setApp(Application app) {
            this.app = app;
            return this;
        }

        public Builder setStyle(int style) {
            this.style = style;
            return this;
        }

        public ToastConfig build() {
            return new ToastConfig(this);
        }
    }
}
