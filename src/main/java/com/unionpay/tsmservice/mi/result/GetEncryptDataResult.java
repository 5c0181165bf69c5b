package com.unionpay.tsmservice.mi.result;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class GetEncryptDataResult implements Parcelable {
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

	public Bundle data;

	public GetEncryptDataResult() {
	}

	GetEncryptDataResult(Parcel in) {
		data = in.readBundle(GetEncryptDataResult.class.getClassLoader());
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
