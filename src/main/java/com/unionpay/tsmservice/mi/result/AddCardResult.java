package com.unionpay.tsmservice.mi.result;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class AddCardResult implements Parcelable {
	public static final Creator<AddCardResult> CREATOR = new Creator<AddCardResult>() {
		@Override
		public AddCardResult createFromParcel(Parcel in) {
			return new AddCardResult(in);
		}

		@Override
		public AddCardResult[] newArray(int size) {
			return new AddCardResult[size];
		}
	};

	public Bundle data;

	public AddCardResult() {
	}

	AddCardResult(Parcel in) {
		data = in.readBundle(AddCardResult.class.getClassLoader());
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
