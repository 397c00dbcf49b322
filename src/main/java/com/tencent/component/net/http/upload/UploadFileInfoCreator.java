/*
 * Parcelable.Creator for UploadFileInfo: it reads an instance through the Parcel constructor and
 * makes typed arrays of the requested size.
 */
package com.tencent.component.net.http.upload;

import android.os.Parcel;
import android.os.Parcelable;

final class UploadFileInfoCreator implements Parcelable.Creator<UploadFileInfo> {
    @Override
    public UploadFileInfo createFromParcel(Parcel source) {
        return new UploadFileInfo(source);
    }

    @Override
    public UploadFileInfo[] newArray(int size) {
        return new UploadFileInfo[size];
    }
}
