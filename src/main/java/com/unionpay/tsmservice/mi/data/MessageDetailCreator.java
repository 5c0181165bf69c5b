/*
 * Builds MessageDetail objects for Android's parcel machinery: createFromParcel hands the Parcel
 * to the MessageDetail(Parcel) constructor and newArray allocates a MessageDetail array of the
 * requested size.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class MessageDetailCreator
  implements Parcelable.Creator
{
  public final MessageDetail createDetail(Parcel source)
  {
    return new MessageDetail(source);
  }

  public final MessageDetail[] createDetailArray(int size)
  {
    return new MessageDetail[size];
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
