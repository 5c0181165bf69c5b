/*
 * Rebuilds TransactionDetail objects by passing the Parcel to TransactionDetail's Parcel
 * constructor and sizes typed arrays; the raw Creator overrides return Object and delegate to
 * these typed helpers.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class TransactionDetailCreator
		implements
		Parcelable.Creator {
	public final TransactionDetail readFromParcel(Parcel in) {
		return new TransactionDetail(in);
	}

	public final TransactionDetail[] createArray(int size) {
		return new TransactionDetail[size];
	}

	@Override
	public final Object[] newArray(int size) {
		return createArray(size);
	}

	@Override
	public final Object createFromParcel(Parcel in) {
		return readFromParcel(in);
	}
}
