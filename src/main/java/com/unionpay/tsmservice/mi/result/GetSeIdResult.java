package com.unionpay.tsmservice.mi.result;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class GetSeIdResult implements Parcelable {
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

	public Bundle data;

	public GetSeIdResult() {
	}

	GetSeIdResult(Parcel in) {
		data = in.readBundle(GetSeIdResult.class.getClassLoader());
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
