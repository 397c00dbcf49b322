/*
 * Holds a vote count and a time and carries them through a Parcel. The Parcel constructor reads
 * the int and then the long, in the order writeToParcel writes them.
 */
package com.tencent.gamebible.global.bean.topic;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Extra data of a headline feed: its vote (gift) count and its time.
 */
public class FeedExtra implements Parcelable {
    public int voteNum;

    public long time;

    public static final Parcelable.Creator<FeedExtra> CREATOR = new FeedExtraCreator();

    public FeedExtra() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.voteNum);
        dest.writeLong(this.time);
    }

    /**
     * A read order that differs from writeToParcel would shift the values.
     */
    protected FeedExtra(Parcel in) {
        this.voteNum = in.readInt();
        this.time = in.readLong();
    }
}
