package com.unionpay.tsmservice.mi.result;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class EncryptDataResult implements Parcelable {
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

	public Bundle data;

	public EncryptDataResult() {
	}

	EncryptDataResult(Parcel in) {
		data = in.readBundle(EncryptDataResult.class.getClassLoader());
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
