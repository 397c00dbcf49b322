/*
 * Wraps a list of TalentUser entries for a talent recommendation. It is built from a
 * TTalentRecommendItem by converting each user through TalentUser.fromBaseInfo, and it is
 * parcelled as a typed list.
 */
package com.tencent.gamebible.global.bean.pictext;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.gamebible.jce.GameBible.TTalentRecommendItem;

import java.util.ArrayList;

@Deprecated
public class TalentRecommend implements Parcelable {
	
	public static final Parcelable.Creator<TalentRecommend> CREATOR = new TalentRecommendCreator();
	public ArrayList<TalentUser> talentUsers;
	
	TalentRecommend(){}
	
	protected TalentRecommend(Parcel in) {
		talentUsers = in.createTypedArrayList(TalentUser.CREATOR);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
	    dest.writeTypedList(talentUsers);
	}
	
	/**
	 * item and its talent_user_list must be non-null; an empty list gives an empty talentUsers.
	 */
	public static TalentRecommend fromItem(TTalentRecommendItem item){
		ArrayList<TalentUser> tu = new ArrayList<TalentUser>();
		for(int i = 0; i < item.talent_user_list.size(); i++){
			tu.add(TalentUser.fromBaseInfo(item.talent_user_list.get(i)));
		}
		TalentRecommend tReco = new TalentRecommend();
		tReco.talentUsers = tu;
		return tReco;
	}

}
