/*
 * Rebuilds MessageDetail objects from a Parcel through MessageDetail's Parcel constructor; the raw
 * Creator overrides return Object and Object[] and only forward to the typed helpers.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class MessageDetailCreator
		implements Parcelable.Creator {
	public final MessageDetail readFromParcel(Parcel in) {
		return new MessageDetail(in);
	}

	public final MessageDetail[] createArray(int size) {
		return new MessageDetail[size];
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
