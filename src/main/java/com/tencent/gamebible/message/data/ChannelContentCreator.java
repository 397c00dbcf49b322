/*
 * Parcelable creator for ChannelContent: createFromParcel and newArray hand off to fromParcel,
 * which calls the Parcel constructor, and createArray, which allocates an empty array.
 */
package com.tencent.gamebible.message.data;

import android.os.Parcel;
import android.os.Parcelable;

final class ChannelContentCreator implements
		Parcelable.Creator<ChannelContent> {
	@Override
	public ChannelContent createFromParcel(Parcel parcel) {
		return fromParcel(parcel);
	}

	@Override
	public ChannelContent[] newArray(int size) {
		return createArray(size);
	}

	public ChannelContent fromParcel(Parcel parcel) {
		return new ChannelContent(parcel);
	}

	public ChannelContent[] createArray(int size) {
		return new ChannelContent[size];
	}
}
