/*
 * Holds a currency code and an amount value, both as strings, and moves them across a Parcel. The
 * Parcel constructor must read the fields in writeToParcel's order.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

public class Amount implements Parcelable {
	public static final Creator CREATOR = new AmountCreator();

	public String currencyCode;
	public String value;

	public Amount() {
	}

	Amount(Parcel in) {
		currencyCode = in.readString();
		value = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(currencyCode);
		dest.writeString(value);
	}
}
