/*
 * Maps a TPlayerMedalBriefInfo's id, name and icon onto medalId, name and iconUrl. Those three
 * fields are parcelled as an int and two strings.
 */
package com.tencent.gamebible.global.bean.topic;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.gamebible.jce.GameBible.TPlayerMedalBriefInfo;

/**
 * The medal a user wears beside their name.
 */
public class UserMedalBriefInfo implements Parcelable {
    public int medalId;

    public String name;

    public String iconUrl;

    public static final Parcelable.Creator<UserMedalBriefInfo> CREATOR = new UserMedalBriefInfoCreator();

    public UserMedalBriefInfo() {
    }

    /**
     * Null gives null; medalId 0 means no medal.
     */
    public static UserMedalBriefInfo parseUserMedalBriefInfo(TPlayerMedalBriefInfo info) {
        if (info == null) {
            return null;
        }
        UserMedalBriefInfo medal = new UserMedalBriefInfo();
        // The id is copied without a check, so a server id of 0 yields a bean that reads as having
        // no medal.
        medal.medalId = info.id;
        medal.name = info.name;
        medal.iconUrl = info.icon;
        return medal;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.medalId);
        dest.writeString(this.name);
        dest.writeString(this.iconUrl);
    }

    /**
     * Reads the int and then the two strings, in writeToParcel's order; null strings come back as
     * null.
     */
    protected UserMedalBriefInfo(Parcel in) {
        this.medalId = in.readInt();
        this.name = in.readString();
        this.iconUrl = in.readString();
    }
}
