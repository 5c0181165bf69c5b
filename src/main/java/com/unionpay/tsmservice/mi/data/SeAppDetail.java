/*
 * Holds appAid, appName and lastDigits as strings and parcels them. AcquireSeAppListResult carries
 * arrays of it.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

public class SeAppDetail implements Parcelable {
  public static final Creator CREATOR = new SeAppDetailCreator();

  public String appAid;
  public String appName;
  public String lastDigits;

  public SeAppDetail() {
  }

  /**
   * Reads the strings in the order writeToParcel writes them. Any mismatch would shift values
   * between fields.
   */
  SeAppDetail(Parcel in) {
    appAid = in.readString();
    appName = in.readString();
    lastDigits = in.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(appAid);
    dest.writeString(appName);
    dest.writeString(lastDigits);
  }
}
