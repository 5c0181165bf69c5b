/*
 * Carries messageId, messageDate and content as strings through a Parcel. The default constructor
 * leaves all three null.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

public class MessageDetail implements Parcelable {
	public static final Creator CREATOR = new MessageDetailCreator();

	public String messageId;
	public String messageDate;
	public String content;

	public MessageDetail() {
	}

	/**
	 * Field order here must match writeToParcel exactly, or values land in the wrong fields.
	 */
	MessageDetail(Parcel in) {
		messageId = in.readString();
		messageDate = in.readString();
		content = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(messageId);
		dest.writeString(messageDate);
		dest.writeString(content);
	}
}
