/*
 * Rebuilds AppDetail objects by passing the Parcel to AppDetail's Parcel constructor; the raw
 * Creator overrides return Object and Object[] and delegate to the typed helpers.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class AppDetailCreator
		implements Parcelable.Creator {
	public final AppDetail readFromParcel(Parcel in) {
		return new AppDetail(in);
	}

	public final AppDetail[] createArray(int size) {
		return new AppDetail[size];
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
