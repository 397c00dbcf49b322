/*
 * Pairs a channel's brief server info with a display title and makes the pair Parcelable, writing
 * the info as a Serializable and the title as a string.
 */
package com.tencent.gamebible.channel.type.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.gamebible.jce.GameBible.TPindaoBriefInfo;

public class ChannelTypeBriefInfo implements Parcelable {

    public TPindaoBriefInfo pindaoInfo;
    public String title;

    public ChannelTypeBriefInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor below must read the fields back in this same order, and it casts
        // the Serializable back to the info type.
        dest.writeSerializable(this.pindaoInfo);
        dest.writeString(this.title);
    }

    protected ChannelTypeBriefInfo(Parcel in) {
        this.pindaoInfo = (TPindaoBriefInfo) in.readSerializable();
        this.title = in.readString();
    }

    public static final Creator<ChannelTypeBriefInfo> CREATOR = new ChannelTypeBriefInfoCreator();
}
