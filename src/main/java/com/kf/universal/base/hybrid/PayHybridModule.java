/*
 * Handles calls from a hybrid web page during payment and turns each into an Activity result.
 * Every handler builds an Intent with its own extras, sets RESULT_OK on the container's Activity
 * and finishes it. The two coupon handlers share mTicketId and selectBestCombination, which
 * finishWithResult reads when building the result.
 */
package com.kf.universal.base.hybrid;

import android.app.Activity;
import android.content.Intent;

import com.didi.onehybrid.BaseHybridModule;
import com.didi.onehybrid.container.HybridableContainer;
import com.didi.onehybrid.jsbridge.hundredseventytwohzqsb;
import com.didi.onehybrid.jsbridge.hundredseventytwoochnst;
import com.kf.universal.base.log.LogUtil;

import org.json.JSONObject;

public class PayHybridModule extends BaseHybridModule {

    private final String TAG = PayHybridModule.class.getSimpleName();

    public static final String HYBRID_MODULE_NAME = "PayHybridModule";

    private String mTicketId;
    /**
     * Set only by selectedCoupon. cancelSelectedCoupon leaves it as is, so a cancel after a select
     * on the same instance still reports the earlier value.
     */
    private int selectBestCombination = 0;

    public PayHybridModule(final HybridableContainer hybridContainer) {
        super(hybridContainer);
    }

    @hundredseventytwohzqsb(hundredseventytwojlkiekcw = "selectedCoupon")
    public void selectedCoupon(final JSONObject params, hundredseventytwoochnst ucb) {
        // optString gives "" for a missing "coupon_id" and optInt gives 0 for a missing flag. So
        // params {} reports an empty coupon id and 0.
        mTicketId = params.optString("coupon_id");
        selectBestCombination = params.optInt("select_best_combination");
        finishWithResult();
    }
    @hundredseventytwohzqsb(hundredseventytwojlkiekcw = "cancelSelectedCoupon")
    public void cancelSelectedCoupon(final JSONObject params, hundredseventytwoochnst ucb) {
        mTicketId = "";
        finishWithResult();
    }

    //选择抵扣
    @hundredseventytwohzqsb(hundredseventytwojlkiekcw = "selectDeduction")
    public void selectDeduction(final JSONObject params, hundredseventytwoochnst ucb) {
        Intent data = new Intent();
        // The whole params object is passed on as its JSON text, e.g. {"amount":5}, leaving
        // parsing to the receiving Activity.
        data.putExtra("param_change_dachejin", params.toString());
        mHybridContainer.getActivity().setResult(Activity.RESULT_OK, data);
        mHybridContainer.getActivity().finish();
    }

    @hundredseventytwohzqsb(hundredseventytwojlkiekcw = "refreshPayInfo")
    public void refreshPayInfo(final JSONObject params, hundredseventytwoochnst ucb) {
        LogUtil.fi(TAG, "refreshPayInfo");
        Intent data = new Intent();
        // Only a boolean flag is returned; the incoming params are not read.
        data.putExtra("param_refresh_payinfo", true);
        mHybridContainer.getActivity().setResult(Activity.RESULT_OK, data);
        mHybridContainer.getActivity().finish();
    }

    private void finishWithResult() {
        Intent data = new Intent();
        data.putExtra("para_coupons_select", mTicketId);
        data.putExtra("para_select_best_combination", selectBestCombination);
        mHybridContainer.getActivity().setResult(Activity.RESULT_OK, data);
        mHybridContainer.getActivity().finish();
    }

}
