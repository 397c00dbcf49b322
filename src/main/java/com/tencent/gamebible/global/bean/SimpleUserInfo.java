/*
 * Holds a small user profile (uid, name, avatar face, authentication type) built from either of
 * two server user records. It is carried across Android components as a Parcelable through
 * SimpleUserInfoCreator, which calls the protected Parcel constructor.
 */
package com.tencent.gamebible.global.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.gamebible.jce.GameBible.TBriefUserInfo;
import com.tencent.gamebible.jce.GameBible.TUserInfo;

public class SimpleUserInfo implements Parcelable {

    public static final Creator<SimpleUserInfo> CREATOR = new SimpleUserInfoCreator();
    public long uid;
    public String userName;
    public String face;
    public int authenType;

    /**
     * Copies the brief record field by field; the argument is dereferenced directly, so it must
     * not be null.
     */
    public static SimpleUserInfo fromBriefUserInfo(TBriefUserInfo info) {
        SimpleUserInfo simpleUserInfo = new SimpleUserInfo();
        simpleUserInfo.uid = info.uid;
        simpleUserInfo.face = info.face;
        simpleUserInfo.userName = info.userName;
        simpleUserInfo.authenType = info.authen_type;

        return simpleUserInfo;
    }

    /**
     * Same mapping as fromBriefUserInfo, except that this source names the user name field
     * user_name instead of userName.
     */
    public static SimpleUserInfo fromUserInfo(TUserInfo info) {
        SimpleUserInfo simpleUserInfo = new SimpleUserInfo();
        simpleUserInfo.uid = info.uid;
        simpleUserInfo.face = info.face;
        simpleUserInfo.userName = info.user_name;
        simpleUserInfo.authenType = info.authen_type;
        return simpleUserInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads uid, userName, face and authenType in this same order;
        // changing one side alone shifts every later field.
        dest.writeLong(this.uid);
        dest.writeString(this.userName);
        dest.writeString(this.face);
        dest.writeInt(this.authenType);
    }

    public SimpleUserInfo() {

    }

    protected SimpleUserInfo(Parcel in) {
        this.uid = in.readLong();
        this.userName = in.readString();
        this.face = in.readString();
        this.authenType = in.readInt();
    }
}
