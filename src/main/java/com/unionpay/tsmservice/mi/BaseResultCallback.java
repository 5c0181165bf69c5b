package com.unionpay.tsmservice.mi;

import android.os.Bundle;

/**
 * What the TSM service answers one request through.
 */
public abstract class BaseResultCallback {

    public BaseResultCallback() {
    }

    public abstract void onResult(Bundle bundle);

    public abstract void onFailure(String errorCode, String errorDesc);
}
