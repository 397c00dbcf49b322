/*
 * Describes the channel a topic was published in: id, name, owner uid, type and icon, copied from
 * a TTopicPindao record and carried through a Parcel. TopicExtra fills it when publishChannel is
 * 0, and TopicOperation reads pindaoType to decide who may edit a topic.
 */
package com.tencent.gamebible.global.bean.topic;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.gamebible.jce.GameBible.TTopicPindao;

import unnamed.ConditionalLog;

/**
 * 话题发布频道，频道
 */
public class TopicPindao implements Parcelable {
    static final String TAG = TopicPindao.class.getSimpleName();
    public long pindaoId;
    public String pindaoName;
    public long ownerUid;
    /**
     * TopicOperation denies editing when this is 3, and for a channel owner who is not the author
     * also when it is 4.
     */
    public int pindaoType;
    public String pindaoIcon;

    public static TopicPindao parseTopicPindao(TTopicPindao tPindao) {
        // Null input gives null, so TopicExtra.pindao can be null even when publishChannel is 0.
        if (tPindao == null)
            return null;
        TopicPindao pindao = new TopicPindao();
        pindao.pindaoId = tPindao.pindao_id;
        pindao.pindaoName = tPindao.pindao_name;
        pindao.ownerUid = tPindao.owner_uid;
        pindao.pindaoType = tPindao.pindao_type;
        pindao.pindaoIcon = tPindao.pindao_icon;
        // Debug log of the icon URL as received.
        ConditionalLog.debug(TAG,"parse channal url:"+tPindao.pindao_icon);
        return pindao;
    }

    public TopicPindao() {
    }

    /**
     * Reads fields in the same order writeToParcel writes them.
     */
    protected TopicPindao(Parcel in) {
        pindaoId = in.readLong();
        pindaoName = in.readString();
        ownerUid = in.readLong();
        pindaoType = in.readInt();
        pindaoIcon = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(pindaoId);
        dest.writeString(pindaoName);
        dest.writeLong(ownerUid);
        dest.writeInt(pindaoType);
        dest.writeString(pindaoIcon);
    }

    public static final Creator<TopicPindao> CREATOR = new TopicPindaoCreator();
}
