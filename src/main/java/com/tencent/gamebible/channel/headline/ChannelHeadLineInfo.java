/*
 * Holds one page of channel headlines together with the server's next time stamp, so the page can
 * be stored in the local table and passed in a Parcel. It can be built from a list response, from
 * a list and a time, or left empty.
 */
package com.tencent.gamebible.channel.headline;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Key;
import com.tencent.component.db.annotation.Table;
import com.tencent.gamebible.jce.GameBible.THeadlineInfo;
import com.tencent.gamebible.jce.GameBible.TPindaoHeadlineListRsp;

import java.util.ArrayList;
import java.util.List;

@Table(version = 2)
public class ChannelHeadLineInfo implements Parcelable {

    @Key(name = "_id", order = 3)
    public int id;

    @Column
    public long time;

    @Column
    public List<THeadlineInfo> headinfo;

    /**
     * With a null response, time stays 0 and headinfo stays null.
     */
    public ChannelHeadLineInfo(TPindaoHeadlineListRsp rsp) {
        super();
        if (rsp != null) {
            this.time = rsp.next_time_stamp;
            this.headinfo = rsp.list;
        }
    }

    public ChannelHeadLineInfo(List<THeadlineInfo> infos, long time) {
        super();
        this.headinfo = infos;
        this.time = time;
    }

    public ChannelHeadLineInfo() {

    }

    @Override
    public int describeContents() {

        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written as id, then time, then list. The Parcel constructor reads them back
        // in this same order, so both must change together.
        dest.writeInt(id);
        dest.writeLong(time);
        dest.writeList(headinfo);
    }

    public static final Creator<ChannelHeadLineInfo> CREATOR = new ChannelHeadLineInfoCreator();

    protected ChannelHeadLineInfo(Parcel in) {
        this.id = in.readInt();
        this.time = in.readLong();
        this.headinfo = new ArrayList<THeadlineInfo>();
        in.readList(this.headinfo, THeadlineInfo.class.getClassLoader());
    }
}
