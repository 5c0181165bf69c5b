/*
 * Adds only a typed CREATOR to BundleResult, so an unparcelled reply is a VendorPayStatusResult.
 * Its whole content is the inherited data Bundle.
 */
package com.unionpay.tsmservice.mi.result;

import android.os.Parcel;

public class VendorPayStatusResult extends BundleResult {
	public static final Creator<VendorPayStatusResult> CREATOR = new Creator<VendorPayStatusResult>() {
		@Override
		public VendorPayStatusResult createFromParcel(Parcel in) {
			return new VendorPayStatusResult(in);
		}

		@Override
		public VendorPayStatusResult[] newArray(int size) {
			return new VendorPayStatusResult[size];
		}
	};

	public VendorPayStatusResult() {
	}

	VendorPayStatusResult(Parcel in) {
		super(in);
	}
}
