/*
 * Holds one-key punch statistics: a total count, a Long-to-Integer count map and a rank rate,
 * built from a TTopicOnekeyPunchInfo record and carried through a Parcel.
 */
package com.tencent.gamebible.global.bean.topic;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.gamebible.jce.GameBible.TTopicOnekeyPunchInfo;

import java.util.HashMap;
import java.util.Map;

public class TopicOnekeyPunch implements Parcelable {
    public int totalCount = 0;
    /**
     * Created up front because the Parcel constructor reads entries into this existing map instead
     * of creating one.
     */
    public Map<Long, Integer> dateCount = new HashMap<Long, Integer>();
    public float rankRate = 0.f;

    public static TopicOnekeyPunch parseTopicOnekeyPunch(TTopicOnekeyPunchInfo onekeyPunchInfo) {
        // Null input gives null, which TopicBase treats as a failed type-4 topic.
        if (onekeyPunchInfo == null)
            return null;
        TopicOnekeyPunch onekeyPunch = new TopicOnekeyPunch();
        onekeyPunch.totalCount = onekeyPunchInfo.total_count;
        // Copies the entries into a new HashMap, so later edits to this map leave the server
        // record's map untouched.
        onekeyPunch.dateCount = new HashMap<Long, Integer>(onekeyPunchInfo.date_count);
        onekeyPunch.rankRate = onekeyPunchInfo.rank_rate;
        return onekeyPunch;
    }

    public TopicOnekeyPunch() {
    }

    protected TopicOnekeyPunch(Parcel in) {
        totalCount = in.readInt();
        // readMap adds the parcelled entries into the map made at the field's declaration.
        in.readMap(dateCount, this.getClass().getClassLoader());
        rankRate = in.readFloat();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(totalCount);
        // Written between totalCount and rankRate; the reader uses the same order.
        dest.writeMap(dateCount);
        dest.writeFloat(rankRate);
    }

    public static final Creator<TopicOnekeyPunch> CREATOR = new TopicOnekeyPunchCreator();
}
