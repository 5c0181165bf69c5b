/*
 * Rebuilds UpdateInfo objects from a Parcel through UpdateInfo's Parcel constructor; the raw
 * Creator overrides return Object and Object[] and only forward to the typed helpers.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class UpdateInfoCreator
		implements
		Parcelable.Creator {
	public final UpdateInfo readFromParcel(Parcel in) {
		return new UpdateInfo(in);
	}

	public final UpdateInfo[] createArray(int size) {
		return new UpdateInfo[size];
	}

	@Override
	public final Object[] newArray(int size) {
		return createArray(size);
	}

	@Override
	public final Object createFromParcel(Parcel parcel) {
		return readFromParcel(parcel);
	}
}
