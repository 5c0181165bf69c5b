/*
 * Adds only a typed CREATOR to BundleResult. writeToParcel and the Parcel constructor are
 * inherited, so the single data Bundle is its whole content.
 */
package com.unionpay.tsmservice.mi.result;

import android.os.Parcel;

public class PayResultNotifyResult extends BundleResult {
	public static final Creator<PayResultNotifyResult> CREATOR = new Creator<PayResultNotifyResult>() {
		@Override
		public PayResultNotifyResult createFromParcel(Parcel in) {
			return new PayResultNotifyResult(in);
		}

		@Override
		public PayResultNotifyResult[] newArray(int size) {
			return new PayResultNotifyResult[size];
		}
	};

	public PayResultNotifyResult() {
	}

	PayResultNotifyResult(Parcel in) {
		super(in);
	}
}
