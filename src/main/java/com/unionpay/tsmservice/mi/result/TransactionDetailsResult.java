/*
 * Carries an array of TransactionDetail across a Parcel. The array is written with writeTypedArray
 * and rebuilt entry by entry through TransactionDetail.CREATOR, the one in the mi data package.
 */
package com.unionpay.tsmservice.mi.result;

import android.os.Parcel;
import android.os.Parcelable;
import com.unionpay.tsmservice.mi.data.TransactionDetail;

public class TransactionDetailsResult implements Parcelable {
	public static final Creator<TransactionDetailsResult> CREATOR = new Creator<TransactionDetailsResult>() {
		@Override
		public TransactionDetailsResult createFromParcel(Parcel in) {
			return new TransactionDetailsResult(in);
		}

		@Override
		public TransactionDetailsResult[] newArray(int size) {
			return new TransactionDetailsResult[size];
		}
	};

	public TransactionDetail[] transactionDetails;

	public TransactionDetailsResult() {
	}

	TransactionDetailsResult(Parcel in) {
		// Gives null when a null array was written. The cast is needed because
		// TransactionDetail.CREATOR is a raw Creator.
		transactionDetails = (TransactionDetail[]) in.createTypedArray(TransactionDetail.CREATOR);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeTypedArray(transactionDetails, flags);
	}
}
