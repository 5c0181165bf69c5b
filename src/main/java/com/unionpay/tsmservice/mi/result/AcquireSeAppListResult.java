/*
 * Carries an array of SeAppDetail across a Parcel. It writes the array with writeTypedArray and
 * rebuilds each entry through SeAppDetail.CREATOR.
 */
package com.unionpay.tsmservice.mi.result;

import android.os.Parcel;
import android.os.Parcelable;
import com.unionpay.tsmservice.mi.data.SeAppDetail;

public class AcquireSeAppListResult implements Parcelable {
	public static final Creator<AcquireSeAppListResult> CREATOR = new Creator<AcquireSeAppListResult>() {
		@Override
		public AcquireSeAppListResult createFromParcel(Parcel in) {
			return new AcquireSeAppListResult(in);
		}

		@Override
		public AcquireSeAppListResult[] newArray(int size) {
			return new AcquireSeAppListResult[size];
		}
	};

	public SeAppDetail[] seAppList;

	public AcquireSeAppListResult() {
	}

	AcquireSeAppListResult(Parcel in) {
		// createTypedArray gives null if a null array was written, so seAppList may be null after
		// unparcelling. The cast is needed because SeAppDetail.CREATOR is a raw Creator.
		seAppList = (SeAppDetail[]) in.createTypedArray(SeAppDetail.CREATOR);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeTypedArray(seAppList, flags);
	}
}
