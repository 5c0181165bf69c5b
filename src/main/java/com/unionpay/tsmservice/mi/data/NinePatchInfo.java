/*
 * Carries a raw byte array named chunk across a Parcel.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

public class NinePatchInfo implements Parcelable {
  public static final Creator CREATOR = new NinePatchInfoCreator();

  public byte[] chunk;

  public NinePatchInfo() {
  }

  NinePatchInfo(Parcel in) {
    // createByteArray returns null when a null array was written, so chunk may stay null.
    chunk = in.createByteArray();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeByteArray(chunk);
  }
}
