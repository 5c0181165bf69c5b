package com.peltelin.driver.order_serving.serving.util;

import android.app.Activity;
import android.app.AlertDialog;

import com.peltelin.driver.R;

/**
 * The one safety dialog of the serving screen.
 */
public final class OrderSafetyDialogs {

    private static AlertDialog dialog;

    private OrderSafetyDialogs() {}

    /** Shows the dialog over the activity; a dialog already showing stays as it is. */
    public static void show(Activity activity) {
        if (activity == null || activity.isFinishing() || isShowing()) {
            return;
        }
        dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.order_safety_dialog_title)
                .setMessage(R.string.order_safety_dialog_message)
                .setPositiveButton(R.string.order_safety_dialog_ok, (d, which) -> hide())
                .create();
        dialog.show();
    }

    public static void hide() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public static boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}
