/*
 * Handles the VIN regeneration reply requested by VinRetryClickListener. On success it closes the
 * loading dialog, turns the step button into a return-to-step-one button and copies the new car
 * info into the listener's views and upload response; on failure it only closes the dialog.
 */
package com.didi.safety.god2020.hundredseventytworxdjkkbm;

import android.text.Html;
import android.text.TextUtils;

import com.didi.safety.god.R;
import com.didi.safety.god.http.ResponseCallback;
import com.didi.safety.god.http.SafetyResponse2;
import com.didi.safety.god.http.VinAnalizeResp2;

class VinRegenerateCallback extends ResponseCallback<SafetyResponse2<VinAnalizeResp2>, VinAnalizeResp2> {
    final VinRetryClickListener listener;

    VinRegenerateCallback(VinRetryClickListener listener) {
        this.listener=listener;
    }

    @Override
    public void onSuccess(VinAnalizeResp2 data) {
        listener.dialog.dismiss();
        listener.stepButton.setText(R.string.safety_god_x1_btn_text_step1);
        listener.stepButton.setOnClickListener(new ShowStep1ClickListener(this));
        if (data != null) {
            if (!TextUtils.isEmpty(data.carInfo)) {
                listener.carInfoView.setText(Html.fromHtml(data.carInfo));
            }
            // Brand and series go into the listener's UploadResp2 object even when carInfo is
            // empty, so any later submit that reads the same object uses the new values.
            listener.uploadResp.brandId = data.brandId;
            listener.uploadResp.seriesId = data.seriesId;
        }
    }

    @Override
    public void onFailed(int code, String msg) {
        listener. dialog.dismiss();
    }
}
