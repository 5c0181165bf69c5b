/*
 * Adds only a typed CREATOR to BundleResult, so a parcelled reply comes back as EncryptDataResult.
 * Its data Bundle is read in the superclass constructor.
 */
package com.unionpay.tsmservice.mi.result;

import android.os.Parcel;

public class EncryptDataResult extends BundleResult {
	public static final Creator<EncryptDataResult> CREATOR = new Creator<EncryptDataResult>() {
		@Override
		public EncryptDataResult createFromParcel(Parcel in) {
			return new EncryptDataResult(in);
		}

		@Override
		public EncryptDataResult[] newArray(int size) {
			return new EncryptDataResult[size];
		}
	};

	public EncryptDataResult() {
	}

	EncryptDataResult(Parcel in) {
		super(in);
	}
}
