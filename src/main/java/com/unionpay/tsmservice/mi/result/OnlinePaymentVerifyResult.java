package com.unionpay.tsmservice.mi.result;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class OnlinePaymentVerifyResult implements Parcelable {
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

	public Bundle data;

	public OnlinePaymentVerifyResult() {
	}

	OnlinePaymentVerifyResult(Parcel in) {
		data = in.readBundle(OnlinePaymentVerifyResult.class.getClassLoader());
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
