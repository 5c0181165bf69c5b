package com.unionpay.tsmservice.mi;

import android.os.Bundle;

/**
 * The app's answer for one TSM request: onResult on success ("000000"), else onError.
 */
public interface TsmCallback {
    void onResult(Bundle bundle);

    void onError(String errorCode, String errorDesc);
}
