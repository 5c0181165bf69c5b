package com.unionpay.tsmservice.mi.result;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A service reply that carries one Bundle; each subclass adds only its Parcelable CREATOR.
 */
abstract class BundleResult implements Parcelable {
	public Bundle data;

	BundleResult() {
	}

	BundleResult(Parcel in) {
		data = in.readBundle(getClass().getClassLoader());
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
