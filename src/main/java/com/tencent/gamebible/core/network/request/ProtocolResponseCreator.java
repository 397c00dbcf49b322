/*
 * Rebuilds a ProtocolResponse from a Parcel in the field order that writeToParcel uses.
 */
package com.tencent.gamebible.core.network.request;

import android.os.Parcel;
import android.os.Parcelable;

final class ProtocolResponseCreator
		implements Parcelable.Creator<ProtocolResponse> {
	@Override
	public ProtocolResponse createFromParcel(Parcel source) {
		return parseResponse(source);
	}

	@Override
	public ProtocolResponse[] newArray(int size) {
		return newResponseArray(size);
	}

	public ProtocolResponse parseResponse(Parcel source)
	{
		boolean success = source.readInt() == 1;
		final ProtocolResponse response = new ProtocolResponse(success);
		// Tag 2 reads a Parcelable and 0 reads nothing. Any other tag, such as 1, reads a
		// Serializable.
		switch(source.readInt())
		{
			case 2:
				response.setData(source.readParcelable(getClass().getClassLoader()));
				break;
			case 0:
				// 没有写入数据
				break;
			default:response.setData(source.readSerializable());
		}
		response.setCode(source.readInt());
		response.setMessage(source.readString());
		return response;
	}

	public ProtocolResponse[] newResponseArray(int size)
	{
		// Negative sizes give an empty array instead of throwing.
		return new ProtocolResponse[size > 0 ? size : 0];
	}
}
