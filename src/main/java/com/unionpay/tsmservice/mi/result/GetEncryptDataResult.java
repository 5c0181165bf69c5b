/*
 * Adds only a typed CREATOR to BundleResult. createFromParcel passes the Parcel to the superclass
 * constructor, which reads the single Bundle into data.
 */
package com.unionpay.tsmservice.mi.result;

import android.os.Parcel;

public class GetEncryptDataResult extends BundleResult {
	public static final Creator<GetEncryptDataResult> CREATOR = new Creator<GetEncryptDataResult>() {
		@Override
		public GetEncryptDataResult createFromParcel(Parcel in) {
			return new GetEncryptDataResult(in);
		}

		@Override
		public GetEncryptDataResult[] newArray(int size) {
			return new GetEncryptDataResult[size];
		}
	};

	public GetEncryptDataResult() {
	}

	GetEncryptDataResult(Parcel in) {
		super(in);
	}
}
