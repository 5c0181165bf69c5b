/*
 * Declares the contract between the signing screen and its logic. View is what the logic calls to
 * show loading, errors, toasts, dialogs and sign status, and to get the Context and
 * FragmentActivity. SignListener receives loaded sign info, sign results per channel id, errors,
 * auto-pay updates and switch changes.
 */
package com.didi.payment.sign.view;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.didi.payment.sign.sdk.sign.SignError;
import com.didi.payment.sign.server.bean.AutoPayInfo;
import com.didi.payment.sign.server.bean.SignInfo;
import com.didi.payment.sign.server.bean.SignStatus;

public interface SignContract {
    interface View {
        void showError(String tips);

        void showLoading(String tips);

        void showSignStatus(SignStatus signStatus);

        Context getContext();

        FragmentActivity getActivity();

        void hideLoading();

        void showToast(String msg);

        void showDialog(String msg);

        void showCancelableDialog(String msg, boolean show);


    }

    interface SignListener {
        /**
         * currentStatus is passed as a separate int alongside the SignInfo.
         */
        void onSignInfoLoaded(SignInfo signInfo, int currentStatus);

        void onSignSucceeded(int channelId);

        void onSignFailed(int channelId);

        void onSignError(SignError signSDKError);

        void onAutoPayUpdated(AutoPayInfo autoPayInfo, boolean enableOpt);

        void onSwitchChanged(int isOpen);

    }
}
