/*
 * Carries an array of MessageDetail through a Parcel. The element type is the one in the mi data
 * package, whose CREATOR rebuilds each entry.
 */
package com.unionpay.tsmservice.mi.result;

import android.os.Parcel;
import android.os.Parcelable;
import com.unionpay.tsmservice.mi.data.MessageDetail;

public class MessageDetailsResult implements Parcelable {
	public static final Creator<MessageDetailsResult> CREATOR = new Creator<MessageDetailsResult>() {
		@Override
		public MessageDetailsResult createFromParcel(Parcel in) {
			return new MessageDetailsResult(in);
		}

		@Override
		public MessageDetailsResult[] newArray(int size) {
			return new MessageDetailsResult[size];
		}
	};

	public MessageDetail[] messageDetails;

	public MessageDetailsResult() {
	}

	MessageDetailsResult(Parcel in) {
		// A null array written by writeTypedArray reads back as null. The cast is needed because
		// MessageDetail.CREATOR is a raw Creator.
		messageDetails = (MessageDetail[]) in.createTypedArray(MessageDetail.CREATOR);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeTypedArray(messageDetails, flags);
	}
}
