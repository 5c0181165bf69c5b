package com.unionpay.tsmservice.mi.result;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class PayResultNotifyResult implements Parcelable {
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

	public Bundle data;

	public PayResultNotifyResult() {
	}

	PayResultNotifyResult(Parcel in) {
		data = in.readBundle(PayResultNotifyResult.class.getClassLoader());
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
