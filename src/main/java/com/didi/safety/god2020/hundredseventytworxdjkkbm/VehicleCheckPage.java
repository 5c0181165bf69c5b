package com.didi.safety.god2020.hundredseventytworxdjkkbm;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.didi.safety.god.R;
import com.didi.safety.god.http.UploadResp2;
import com.didi.safety.god.manager.WebLauncher;
import com.didi.safety.god2020.manager.VehicleApiManager;
import com.didi.sdk.view.dialog.LoadingDialog;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

/**
 * The vehicle check page: shows the car read from the upload, lets the driver re-read the VIN or
 * submit the car-model rule check, and shows the failure panel with its buttons.
 */
public class VehicleCheckPage {
    static final String EVENT_CLICK = "safety_god_x1_click";
    static final String EVENT_STEP1 = "safety_god_x1_step1";

    final FragmentActivity activity;
    UploadResp2 uploadResp;
    int regetVinCount;

    // Shared by the submit and VIN re-read buttons of step 1.
    private final LoadingDialog loading = new LoadingDialog();
    private TextView carInfoView;
    private TextView titleView;
    private TextView bodyView;
    private Button leftButton;
    private Button rightButton;

    public VehicleCheckPage(FragmentActivity activity, UploadResp2 uploadResp) {
        this.activity = activity;
        this.uploadResp = uploadResp;
        WebLauncher.init(activity);
    }

    public void show() {
        activity.setContentView(R.layout.safety_god_vehicle_check);
        carInfoView = activity.findViewById(R.id.safety_god_car_info);
        titleView = activity.findViewById(R.id.safety_god_title);
        bodyView = activity.findViewById(R.id.safety_god_body);
        leftButton = activity.findViewById(R.id.safety_god_left_btn);
        rightButton = activity.findViewById(R.id.safety_god_right_btn);
        if (!TextUtils.isEmpty(uploadResp.carInfo)) {
            carInfoView.setText(Html.fromHtml(uploadResp.carInfo));
        }
        showStep1();
    }

    private void showStep1() {
        titleView.setText("请确认车型");
        bodyView.setText("");
        leftButton.setText("重新识别");
        leftButton.setOnClickListener(new VinRetryClickListener(this, loading, uploadResp, rightButton, carInfoView));
        rightButton.setText("提交");
        rightButton.setOnClickListener(new SubmitRuleCheckClickListener(this, loading, uploadResp,
                titleView, bodyView, leftButton, rightButton));
        rightButton.setVisibility(View.VISIBLE);
    }

    /** Runs the rule check again for the current car; VehicleCheckFailureActions handles the answer. */
    void restartCheck() {
        LoadingDialog dialog = new LoadingDialog();
        dialog.show(activity.getSupportFragmentManager(), "loading");
        VehicleApiManager.getInstance().checkRule(uploadResp.brandId, uploadResp.seriesId,
                new VehicleCheckFailureActions(this, dialog));
    }

    /** Fills the failure panel; with no right listener only the left button stays. */
    void showFailure(String title, String body, CharSequence leftText, View.OnClickListener left,
            CharSequence rightText, View.OnClickListener right) {
        titleView.setText(title);
        bodyView.setText(Html.fromHtml(body));
        leftButton.setText(leftText);
        leftButton.setOnClickListener(left);
        if (right == null) {
            rightButton.setVisibility(View.GONE);
        } else {
            rightButton.setText(rightText);
            rightButton.setOnClickListener(right);
            rightButton.setVisibility(View.VISIBLE);
        }
    }

    /** Tracks a button click with the car being checked and the VIN re-read count. */
    static void trackClick(VehicleCheckPage page, String button) {
        Map<String, Object> params = new HashMap<>();
        params.put("button", button);
        params.put("collectType", page.uploadResp.getCardName());
        params.put("regetVinCount", page.regetVinCount);
        OmegaSDK.trackEvent(EVENT_CLICK, params);
    }

    /** Back to step 1; the reason tells why. */
    static void backToStep1(VehicleCheckPage page, int reason) {
        Map<String, Object> params = new HashMap<>();
        params.put("reason", reason);
        OmegaSDK.trackEvent(EVENT_STEP1, params);
        page.showStep1();
    }

    /** The failure panel with one button that checks again. */
    static void showRestartFailure(VehicleCheckPage page, String title, String body) {
        page.showFailure(title, body, page.activity.getString(R.string.safety_god_redetect_btn_text),
                new RestartCheckClickListener(new VehicleCheckFailureActions(page, null)), null, null);
    }
}
