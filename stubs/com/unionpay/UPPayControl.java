// Stands in for the UnionPay payment control (outside SDK/app): takes an order number (tn) and
// answers the pay result "success", "fail" or "cancel" on the main thread. Unpaid ("fail") unless a
// test sets the answer; an empty tn always fails.
package com.unionpay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public final class UPPayControl {

    public interface ResultListener {
        void onResult(String result);
    }

    private static volatile String answer = "fail";

    /** What the user does in the control for the next payments. */
    public static void setAnswer(String result) {
        answer = result;
    }

    public static void startPay(Context context, String tn, ResultListener listener) {
        final String result = TextUtils.isEmpty(tn) ? "fail" : answer;
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(result));
    }
}
