/*
 * Builds SeAppDetail objects for Android's parcel machinery: createFromParcel hands the Parcel to
 * the SeAppDetail(Parcel) constructor and newArray allocates a SeAppDetail array of the requested
 * size.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class SeAppDetailCreator
  implements Parcelable.Creator
{
  public final SeAppDetail createDetail(Parcel source)
  {
    return new SeAppDetail(source);
  }

  public final SeAppDetail[] createDetailArray(int size)
  {
    return new SeAppDetail[size];
  }

  @Override
public final Object[] newArray(int size)
  {
    return createDetailArray(size);
  }

  @Override
public final Object createFromParcel(Parcel source)
  {
    return createDetail(source);
  }
}
