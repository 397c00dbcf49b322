/*
 * Rebuilds UploadPhotoResult objects from a Parcel for Android's Parcelable machinery, with the
 * untyped interface methods delegating to typed helpers.
 */
package com.tencent.gamebible.upload.photo;

import android.os.Parcel;
import android.os.Parcelable;

final class UploadPhotoResultCreator
  implements Parcelable.Creator
{
  @Override
  public Object createFromParcel(Parcel parcel)
  {
    return readUploadPhotoResult(parcel);
  }

  @Override
  public Object[] newArray(int size)
  {
    return newUploadPhotoResultArray(size);
  }

  /**
   * Fields must be read in the order they were written: picId, picUrl, width, height.
   */
  public PhotoUploadTask.UploadPhotoResult readUploadPhotoResult(Parcel parcel)
  {
    PhotoUploadTask.UploadPhotoResult result = new PhotoUploadTask.UploadPhotoResult();
    result.picId = parcel.readString();
    result.picUrl = parcel.readString();
    result.width = parcel.readInt();
    result.height = parcel.readInt();
    return result;
  }

  public PhotoUploadTask.UploadPhotoResult[] newUploadPhotoResultArray(int size)
  {
    // A negative size is clamped to 0, giving an empty array instead of a
    // NegativeArraySizeException.
    return new PhotoUploadTask.UploadPhotoResult[Math.max(size, 0)];
  }
}
