/*
 * Rebuilds NinePatchInfo objects from a Parcel for Android's parceling framework. The untyped
 * Creator methods forward to typed helpers, so callers can use either form.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class NinePatchInfoCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    return readNinePatchInfo(parcel);
  }
  
  @Override
  public final Object[] newArray(int size) {
    return newNinePatchInfoArray(size);
  }
  
  public final NinePatchInfo readNinePatchInfo(Parcel parcel) {
    return new NinePatchInfo(parcel);
  }
  
  /**
   * Every slot in the returned array starts as null.
   */
  public final NinePatchInfo[] newNinePatchInfoArray(int size) {
    return new NinePatchInfo[size];
  }
}
