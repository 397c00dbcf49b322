/*
 * Rebuilds a BatchUploadPhotoResult from a Parcel by reading its three maps in the order
 * writeToParcel writes them.
 */
package com.tencent.gamebible.upload.photo;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.gamebible.upload.photo.BatchPhotoUploadTask.BatchUploadPhotoResult;

final class BatchUploadPhotoResultCreator implements Parcelable.Creator {
	@Override
	public Object createFromParcel(Parcel source) {
		BatchUploadPhotoResult result = readResult(source);
		return result;
	}

	@Override
	public Object[] newArray(int size) {
		BatchUploadPhotoResult[] rs = newResultArray(size);
	    return rs;
	}

	public BatchUploadPhotoResult readResult(Parcel in) {

		 BatchUploadPhotoResult rs = new
		 BatchUploadPhotoResult();
		 // Map values such as UploadPhotoResult are resolved through this creator's class loader.
		 rs.picIds = in.readHashMap(this.getClass().getClassLoader());
		 rs.picUrls = in.readHashMap(this.getClass().getClassLoader());
		 rs.results = in.readHashMap(this.getClass().getClassLoader());
		 return rs;
	}

	public BatchUploadPhotoResult[] newResultArray(int size) {
		// A negative size is clamped, e.g. -3 gives an empty array.
		return new BatchUploadPhotoResult[Math.max(size, 0)];
	}
}
