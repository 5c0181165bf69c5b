/*
 * A BundleResult whose CREATOR rebuilds an AddCardResult, so unparcelling gives this type. The
 * Bundle itself is read by BundleResult's Parcel constructor.
 */
package com.unionpay.tsmservice.mi.result;

import android.os.Parcel;

public class AddCardResult extends BundleResult {
	public static final Creator<AddCardResult> CREATOR = new Creator<AddCardResult>() {
		@Override
		public AddCardResult createFromParcel(Parcel in) {
			return new AddCardResult(in);
		}

		@Override
		public AddCardResult[] newArray(int size) {
			return new AddCardResult[size];
		}
	};

	public AddCardResult() {
	}

	AddCardResult(Parcel in) {
		super(in);
	}
}
