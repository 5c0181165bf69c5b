/*
 * Builds UpdateInfo objects for Android's parcel machinery: createFromParcel hands the Parcel to
 * the UpdateInfo(Parcel) constructor and newArray allocates an UpdateInfo array of the requested
 * size.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class UpdateInfoCreator
  implements Parcelable.Creator
{
  public final UpdateInfo createUpdateInfo(Parcel source)
  {
    return new UpdateInfo(source);
  }

  public final UpdateInfo[] createUpdateInfoArray(int size)
  {
    return new UpdateInfo[size];
  }

  @Override
public final Object[] newArray(int size)
  {
    return createUpdateInfoArray(size);
  }

  @Override
public final Object createFromParcel(Parcel source)
  {
    return createUpdateInfo(source);
  }
}
