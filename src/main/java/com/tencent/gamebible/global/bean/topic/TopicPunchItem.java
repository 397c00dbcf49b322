/*
 * Holds one punch record (seq, time, location and a double value), converted from a TPunchItem
 * record either singly or for a whole list, and carried through a Parcel in a fixed field order.
 */
package com.tencent.gamebible.global.bean.topic;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.gamebible.jce.GameBible.TPunchItem;

import java.util.ArrayList;
import java.util.List;

public class TopicPunchItem implements Parcelable {
    public int seq;

    public long time;

    public String location;

    public double value;

    /**
     * punchItem must be non-null; it is dereferenced directly.
     */
    public static TopicPunchItem parseTopicPunchItem(TPunchItem punchItem) {
        TopicPunchItem topicPunchItem = new TopicPunchItem();

        topicPunchItem.seq = punchItem.seq;
        topicPunchItem.time = punchItem.time;
        topicPunchItem.location = punchItem.location;
        topicPunchItem.value = punchItem.value;

        return topicPunchItem;
    }

    /**
     * Builds a new list in the same order as the input; for example, three items give a
     * three-element list in the same order. An empty input gives an empty list, and a null list or
     * a null element throws.
     */
    public static ArrayList<TopicPunchItem> parseTopicPunchItems(List<TPunchItem> itemList) {
        ArrayList<TopicPunchItem> punchItemList = new ArrayList<TopicPunchItem>();
        for (int i = 0; i < itemList.size(); ++i) {
            punchItemList.add(parseTopicPunchItem(itemList.get(i)));
        }
        return punchItemList;
    }

    public TopicPunchItem() {
    }

    /**
     * Reads fields in the same order writeToParcel writes them.
     */
    protected TopicPunchItem(Parcel in) {
        seq = in.readInt();
        time = in.readLong();
        location = in.readString();
        value = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(seq);
        dest.writeLong(time);
        dest.writeString(location);
        dest.writeDouble(value);
    }

    public static final Creator<TopicPunchItem> CREATOR = new TopicPunchItemCreator();

}
