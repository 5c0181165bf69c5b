/*
 * Holds orderNo, transDate, transType and amount as strings and moves them through a Parcel.
 * TransactionDetailsResult carries arrays of it.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

public class TransactionDetail implements Parcelable {
  public static final Creator CREATOR = new TransactionDetailCreator();

  public String orderNo;
  public String transDate;
  public String transType;
  public String amount;

  public TransactionDetail() {
  }

  /**
   * Reads the four strings in writeToParcel's order. amount stays a string, so nothing here parses
   * or rounds it.
   */
  TransactionDetail(Parcel in) {
    orderNo = in.readString();
    transDate = in.readString();
    transType = in.readString();
    amount = in.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(orderNo);
    dest.writeString(transDate);
    dest.writeString(transType);
    dest.writeString(amount);
  }
}
