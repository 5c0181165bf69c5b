/*
 * Rebuilds Amount objects by handing the Parcel to Amount's Parcel constructor; the raw
 * Parcelable.Creator overrides return Object and forward to the typed helpers.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class AmountCreator
		implements Parcelable.Creator {
	public final Amount readFromParcel(Parcel in) {
		return new Amount(in);
	}

	public final Amount[] createArray(int size) {
		return new Amount[size];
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
