/*
 * A BundleResult with its own CREATOR, so unparcelling yields GetSeIdResult. All content sits in
 * the inherited data Bundle.
 */
package com.unionpay.tsmservice.mi.result;

import android.os.Parcel;

public class GetSeIdResult extends BundleResult {
	public static final Creator<GetSeIdResult> CREATOR = new Creator<GetSeIdResult>() {
		@Override
		public GetSeIdResult createFromParcel(Parcel in) {
			return new GetSeIdResult(in);
		}

		@Override
		public GetSeIdResult[] newArray(int size) {
			return new GetSeIdResult[size];
		}
	};

	public GetSeIdResult() {
	}

	GetSeIdResult(Parcel in) {
		super(in);
	}
}
