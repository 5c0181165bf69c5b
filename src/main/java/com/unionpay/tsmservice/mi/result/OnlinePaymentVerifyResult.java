/*
 * A BundleResult with its own typed CREATOR, so an unparcelled reply comes back as
 * OnlinePaymentVerifyResult. The Parcel constructor leaves reading the data Bundle to
 * BundleResult.
 */
package com.unionpay.tsmservice.mi.result;

import android.os.Parcel;

public class OnlinePaymentVerifyResult extends BundleResult {
	public static final Creator<OnlinePaymentVerifyResult> CREATOR = new Creator<OnlinePaymentVerifyResult>() {
		@Override
		public OnlinePaymentVerifyResult createFromParcel(Parcel in) {
			return new OnlinePaymentVerifyResult(in);
		}

		@Override
		public OnlinePaymentVerifyResult[] newArray(int size) {
			return new OnlinePaymentVerifyResult[size];
		}
	};

	public OnlinePaymentVerifyResult() {
	}

	OnlinePaymentVerifyResult(Parcel in) {
		super(in);
	}
}
