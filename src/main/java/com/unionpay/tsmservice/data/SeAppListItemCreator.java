/*
 * Rebuilds SeAppListItem objects from a Parcel through SeAppListItem's Parcel constructor; the raw
 * Creator overrides return Object and Object[] and only forward to the typed helpers.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class SeAppListItemCreator
		implements Parcelable.Creator {
	public final SeAppListItem readFromParcel(Parcel in) {
		return new SeAppListItem(in);
	}

	public final SeAppListItem[] createArray(int size) {
		return new SeAppListItem[size];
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
