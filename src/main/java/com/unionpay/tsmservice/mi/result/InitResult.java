package com.unionpay.tsmservice.mi.result;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class InitResult implements Parcelable {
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

	public Bundle data;

	public InitResult() {
	}

	InitResult(Parcel in) {
		data = in.readBundle(InitResult.class.getClassLoader());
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
