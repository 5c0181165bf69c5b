/*
 * A BundleResult whose CREATOR builds a PinRequestResult from a Parcel, and sized arrays of it.
 * The payload is the inherited data Bundle.
 */
package com.unionpay.tsmservice.mi.result;

import android.os.Parcel;

public class PinRequestResult extends BundleResult {
	public static final Creator<PinRequestResult> CREATOR = new Creator<PinRequestResult>() {
		@Override
		public PinRequestResult createFromParcel(Parcel in) {
			return new PinRequestResult(in);
		}

		@Override
		public PinRequestResult[] newArray(int size) {
			return new PinRequestResult[size];
		}
	};

	public PinRequestResult() {
	}

	PinRequestResult(Parcel in) {
		super(in);
	}
}
