/*
 * Carries appAid, appName and appVersion as three strings across a Parcel.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

public class AppDetail implements Parcelable {
	public static final Creator CREATOR = new AppDetailCreator();

	public String appAid;
	public String appName;
	public String appVersion;

	public AppDetail() {
	}

	/**
	 * Reads the three strings in the order writeToParcel wrote them. Reordering either side would
	 * swap fields.
	 */
	AppDetail(Parcel in) {
		appAid = in.readString();
		appName = in.readString();
		appVersion = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(appAid);
		dest.writeString(appName);
		dest.writeString(appVersion);
	}
}
