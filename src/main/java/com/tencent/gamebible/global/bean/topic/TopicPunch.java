/*
 * Holds punch statistics: a total count, a rank rate, a unit string and a list of TopicPunchItem
 * records, built from a TTopicPunchInfo record for type-3 topics and carried through a Parcel in a
 * fixed field order.
 */
package com.tencent.gamebible.global.bean.topic;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.gamebible.jce.GameBible.TTopicPunchInfo;

import java.util.ArrayList;

public class TopicPunch implements Parcelable {
    public int totalCount;
    public float rankRate;
    public String unit;
    public ArrayList<TopicPunchItem> itemList;

    public static TopicPunch parseTopicPunch(TTopicPunchInfo tPunch) {
        // Null input gives null, which TopicBase treats as a failed type-3 topic.
        if (tPunch == null)
            return null;
        TopicPunch punch = new TopicPunch();
        punch.totalCount = tPunch.total_count;
        punch.rankRate = tPunch.rank_rate;
        punch.unit = tPunch.unit;
        // Each server item is converted in order by TopicPunchItem.parseTopicPunchItems.
        punch.itemList = TopicPunchItem.parseTopicPunchItems(tPunch.item_list);
        return punch;
    }

    public TopicPunch() {
    }

    protected TopicPunch(Parcel in) {
        totalCount = in.readInt();
        rankRate = in.readFloat();
        unit = in.readString();
        // Rebuilds the list with TopicPunchItem.CREATOR, matching the writeTypedList in
        // writeToParcel.
        itemList = in.createTypedArrayList(TopicPunchItem.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(totalCount);
        dest.writeFloat(rankRate);
        dest.writeString(unit);
        dest.writeTypedList(itemList);
    }

    public static final Creator<TopicPunch> CREATOR = new TopicPunchCreator();
}
