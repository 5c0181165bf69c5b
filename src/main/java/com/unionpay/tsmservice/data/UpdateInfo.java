/*
 * Holds a type and a desc string and moves them through a Parcel in that order.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

public class UpdateInfo implements Parcelable {
	public static final Creator CREATOR = new UpdateInfoCreator();

	public String type;
	public String desc;

	public UpdateInfo() {
	}

	/**
	 * Must read in the same order writeToParcel writes.
	 */
	UpdateInfo(Parcel in) {
		type = in.readString();
		desc = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(type);
		dest.writeString(desc);
	}
}
