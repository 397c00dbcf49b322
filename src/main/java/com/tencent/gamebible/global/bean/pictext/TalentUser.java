/*
 * Pairs a user's BibleUserInfo with a cover image URL and a boolean flag. It is built from a
 * TTalentUserBaseInfo and carried across a Parcel in field order.
 */
package com.tencent.gamebible.global.bean.pictext;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.gamebible.jce.GameBible.TTalentUserBaseInfo;
import com.tencent.gamebible.login.BibleUserInfo;

@Deprecated
public class TalentUser implements Parcelable {
	
	public TalentUser(){
		
	}
	
	public static final Parcelable.Creator<TalentUser> CREATOR = new TalentUserCreator();
	public BibleUserInfo userInfo;
	public String coverImg;
	public boolean flag;

    protected TalentUser(Parcel in) {
        userInfo = in.readParcelable(BibleUserInfo.class.getClassLoader());
        coverImg = in.readString();
        // The boolean travels as a byte, 1 for true and 0 for false, matching writeToParcel.
        flag = in.readByte() != 0;
    }

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(userInfo, flags);
	    dest.writeString(coverImg);
	    dest.writeByte((byte) (flag ? 1 : 0));
	}
	
	/**
	 * flag is not set here, so it stays false.
	 */
	public static TalentUser fromBaseInfo(TTalentUserBaseInfo baseInfo){
		TalentUser tUser = new TalentUser();
		BibleUserInfo userInfo = BibleUserInfo.parseUserInfo(baseInfo.user_info);
		tUser.coverImg = baseInfo.cover_img;
		tUser.userInfo = userInfo;
		return tUser;
	}

}
