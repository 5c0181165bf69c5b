/*
 * Static holder for one ParamsSupplier. It returns null until setParamsSupplier runs, and each
 * later call replaces the stored supplier.
 */
package com.kf.universal.base.holder;

import com.kf.universal.base.bridge.provider.ParamsSupplier;

public class ParamsProviderHolder {
    private static ParamsSupplier paramsSupplier;

    public static ParamsSupplier getParamsSupplier() {
        return paramsSupplier;
    }

    public static void setParamsSupplier(final ParamsSupplier supplier) {
        paramsSupplier = supplier;
    }
}
