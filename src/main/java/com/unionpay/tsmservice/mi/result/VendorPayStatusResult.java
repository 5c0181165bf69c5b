package com.unionpay.tsmservice.mi.result;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class VendorPayStatusResult implements Parcelable {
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

	public Bundle data;

	public VendorPayStatusResult() {
	}

	VendorPayStatusResult(Parcel in) {
		data = in.readBundle(VendorPayStatusResult.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeBundle(data);
	}
}
