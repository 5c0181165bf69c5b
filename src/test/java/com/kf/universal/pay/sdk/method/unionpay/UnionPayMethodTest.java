/*
 * Runs UnionPayMethod.dopay from a Robolectric cashier activity against a UPPayControl whose
 * answer each test sets. It then opens the UnionPayTransparentActivity that dopay starts and runs
 * the main looper until that page finishes. The answer decides the CallBack outcome: success calls
 * onSuccess, cancel gives fail code 1, and fail, no answer or a missing order number give fail
 * code 5, each with an empty message.
 */
package com.kf.universal.pay.sdk.method.unionpay;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.kf.universal.pay.sdk.method.internal.PayMethod;
import com.kf.universal.pay.sdk.method.model.PrepayInfo;
import com.kf.universal.pay.sdk.method.model.UnionPayParams;
import com.unionpay.UPPayControl;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UnionPayMethodTest {

    /**
     * Shared by all pay calls in a test, so getNextStartedActivity returns each started page in
     * turn.
     */
    private final Activity cashier = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> results = new ArrayList<>();
    private final PayMethod.CallBack callBack = new PayMethod.CallBack() {
        @Override
        public void onSuccess() {
            results.add("success");
        }

        @Override
        public void onFail(int code, String msg) {
            results.add(code + ":" + msg);
        }
    };

    @After
    public void tearDown() {
        // UPPayControl's answer is static, so it is reset to keep one test's answer out of the
        // next.
        UPPayControl.setAnswer("fail");
    }

    /** Pays the order with the given tn; the page finishes once the control answered. */
    private void pay(String tn, PayMethod.CallBack cb) {
        UnionPayMethod<PrepayInfo> method = new UnionPayMethod<>(cashier);
        method.setCallBack(cb);
        PrepayInfo info = new PrepayInfo();
        // With tn null, unionPayParams stays unset, which is the missing-order-info case.
        if (tn != null) {
            info.unionPayParams = new UnionPayParams();
            info.unionPayParams.orderInfo = tn;
        }
        method.dopay(info);

        Intent started = shadowOf(cashier).getNextStartedActivity();
        assertEquals(UnionPayTransparentActivity.class.getName(), started.getComponent().getClassName());
        // The order number reaches the pay page as the orderInfo extra, or null when there was
        // none.
        assertEquals(tn, started.getStringExtra("orderInfo"));
        Activity payPage = Robolectric.buildActivity(UnionPayTransparentActivity.class, started).setup().get();
        // Runs work posted to the main looper so the page gets the control's answer and finishes.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(payPage.isFinishing());
    }

    @Test
    public void paidOrderReportsSuccess() {
        UPPayControl.setAnswer("success");
        pay("tn1", callBack);
        assertEquals("[success]", results.toString());
    }

    @Test
    public void cancelFailureUnpaidAndMissingOrderInfoMapToFailCodes() {
        UPPayControl.setAnswer("cancel");
        pay("tn1", callBack);
        UPPayControl.setAnswer("fail");
        pay("tn2", callBack);
        // No answer at all counts as a failure, code 5.
        UPPayControl.setAnswer(null);
        pay("tn3", callBack);
        UPPayControl.setAnswer("success");
        // Even a success answer fails with code 5 when there is no order info.
        pay(null, callBack);
        // With no CallBack the payment still runs and the page finishes, but nothing is recorded,
        // so five payments give four entries.
        pay("tn4", null);
        assertEquals("[1:, 5:, 5:, 5:]", results.toString());
    }
}
