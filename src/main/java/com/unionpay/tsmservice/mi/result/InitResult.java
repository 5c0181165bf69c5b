/*
 * Adds a typed CREATOR to BundleResult. The reply's only content is the inherited data Bundle,
 * which the superclass reads and writes.
 */
package com.unionpay.tsmservice.mi.result;

import android.os.Parcel;

public class InitResult extends BundleResult {
	public static final Creator<InitResult> CREATOR = new Creator<InitResult>() {
		@Override
		public InitResult createFromParcel(Parcel in) {
			return new InitResult(in);
		}

		@Override
		public InitResult[] newArray(int size) {
			return new InitResult[size];
		}
	};

	public InitResult() {
	}

	InitResult(Parcel in) {
		super(in);
	}
}
