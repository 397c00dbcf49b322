/*
 * Holds one channel's live program booking, stored in a table keyed by channel id and built from a
 * program response. getChannelLiveState derives a show's state from its start and end times,
 * measured against the current time corrected by a stored server offset.
 */
package com.tencent.gamebible.channel.home.live;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Key;
import com.tencent.component.db.annotation.Table;
import com.tencent.gamebible.jce.GameBible.TGetPindaoProgramRsp;
import com.tencent.gamebible.jce.GameBible.TUserInfo;

import unnamed.StartupStore;

@Table(version = 1)
public class ChannelLiveBookInfo {
    /**
     * Values of livestate; fillHolder gives LIVE_SRART its own layout and treats the other two
     * alike.
     */
    public static final int LIVE_WILL_START = 0;
    public static final int LIVE_SRART = 1;
    public static final int LIVE_END = 2;

    @Key
    public long channelId;
    @Column
    public long tvId;
    @Column
    public long streamid;
    @Column
    public int livestate;
    @Column
    public String liveDes;
    @Column
    public boolean isBook;
    @Column
    public long startTime;
    @Column
    public long endTime;
    @Column
    public TUserInfo userInfo = null;
    @Column
    public boolean beClosed;

    public ChannelLiveBookInfo() {
    }

    /**
     * With a null response, every field except channelId keeps its default. The response never
     * sets beClosed, so this constructor always leaves it false.
     */
    public ChannelLiveBookInfo(long cid, TGetPindaoProgramRsp rsp) {
        this.channelId = cid;
        if (rsp != null) {
            this.tvId = rsp.tv_id;
            this.streamid = rsp.program_id;
            this.livestate = rsp.status;
            this.liveDes = rsp.desc;
            this.isBook = rsp.is_follow;
            this.startTime = rsp.start_time;
            this.endTime = rsp.end_time;
            this.userInfo = rsp.showgirl_info;
        }
    }

    public static int getChannelLiveState(ChannelLiveBookInfo live) {
        if (live != null) {
            long curTime = System.currentTimeMillis();
            // correct the local clock by the offset to the server time, in seconds
            if (StartupStore.getLastStartTime() > 0 && StartupStore.getServerTimestamp() > 0) {
                // The offset is in seconds and is scaled by 1000 before it is subtracted from the
                // millisecond clock; a difference of 5 moves now back by 5000 ms.
                curTime -= (1000 * (StartupStore.getLastStartTime() - StartupStore.getServerTimestamp()));
            }
            long start = live.startTime;
            long end = live.endTime;
            // Comparison happens in seconds. With start 100 and end 200, a corrected now of 150
            // gives LIVE_SRART, 99 gives LIVE_WILL_START and 201 gives LIVE_END. A now equal to
            // start or end still counts as live.
            curTime = curTime / 1000;
            if (start > curTime) {
                return LIVE_WILL_START;
            } else if (end < curTime) {
                return LIVE_END;
            } else{
                return LIVE_SRART;
            }
        }
        // A null argument is reported as live.
        return LIVE_SRART;
    }
}
