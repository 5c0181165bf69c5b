/*
 * Rebuilds TransactionDetail objects from a Parcel for Android's parceling framework. The raw
 * Creator methods forward to typed helpers that return TransactionDetail and TransactionDetail
 * arrays.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class TransactionDetailCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    return readTransactionDetail(parcel);
  }
  
  @Override
  public final Object[] newArray(int size) {
    return newTransactionDetailArray(size);
  }
  
  /**
   * All reading from the parcel is left to TransactionDetail's Parcel constructor.
   */
  public final TransactionDetail readTransactionDetail(Parcel parcel) {
    return new TransactionDetail(parcel);
  }
  
  public final TransactionDetail[] newTransactionDetailArray(int size) {
    return new TransactionDetail[size];
  }
}
