package com.unionpay.tsmservice.mi.result;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class PinRequestResult implements Parcelable {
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

	public Bundle data;

	public PinRequestResult() {
	}

	PinRequestResult(Parcel in) {
		data = in.readBundle(PinRequestResult.class.getClassLoader());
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
