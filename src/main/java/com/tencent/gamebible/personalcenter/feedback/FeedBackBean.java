/*
 * Carries the feedback text and its local picture paths through a Parcel so FeedBackTask can save
 * and restore them. The Parcel constructor reads the fields in the order writeToParcel writes
 * them: the text first, then the list.
 */
package com.tencent.gamebible.personalcenter.feedback;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class FeedBackBean implements Parcelable {

    public ArrayList<String> picList;
    public String info;

    public FeedBackBean(String info, ArrayList<String> picList) {
        this.info = info;
        this.picList = picList;
    }

    protected FeedBackBean(Parcel in) {
        info = in.readString();
        picList = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(info);
        dest.writeStringList(picList);
    }

    public static final Creator<FeedBackBean> CREATOR = new FeedBackBeanCreator();
}
