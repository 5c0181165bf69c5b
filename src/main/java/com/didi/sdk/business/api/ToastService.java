package com.didi.sdk.business.api;

import com.didi.sdk.business.api.widget.toast.ToastConfig;

/**
 * Keeps the toast settings the host gives at start.
 */
public class ToastService {

    private static final class InstanceHolder {
        static final ToastService INSTANCE = new ToastService();
    }

    public static ToastService getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private volatile ToastConfig config;

    private ToastService() {
    }

    public void init(ToastConfig config) {
        this.config = config;
    }

    public ToastConfig getToastConfig() {
        return config;
    }
}
