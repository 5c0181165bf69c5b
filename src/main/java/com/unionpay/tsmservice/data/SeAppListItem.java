/*
 * Wraps one AppDetail so it can travel inside a Parcel as a nested Parcelable.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

public class SeAppListItem implements Parcelable {
	public static final Creator CREATOR = new SeAppListItemCreator();

	public AppDetail appDetail;

	public SeAppListItem() {
	}

	SeAppListItem(Parcel in) {
		// AppDetail's class loader lets the nested object be resolved. A null appDetail
		// round-trips as null.
		appDetail = in.readParcelable(AppDetail.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(appDetail, flags);
	}
}
