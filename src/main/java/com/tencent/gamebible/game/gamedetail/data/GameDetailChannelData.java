/*
 * Holds one row of a game detail channel list: a section header with only a title, a channel item
 * built from either of two channel info records, or a live entry built from a LiveInfo record. The
 * type field holds one of the TYPE_ constants so a list can tell these kinds apart. The db
 * annotations mark the class for storage, with channelId as its key.
 */
package com.tencent.gamebible.game.gamedetail.data;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Key;
import com.tencent.component.db.annotation.Table;
import com.tencent.gamebible.jce.GameBible.LiveInfo;
import com.tencent.gamebible.jce.GameBible.TPindaoCollectionInfo;
import com.tencent.gamebible.jce.GameBible.TPindaoSimpleInfo;

@Table(version = 1)
public class GameDetailChannelData {
    @Key(order = 1)
    public long channelId;

    @Column
    public int channelType;

    @Column
    public String headerTitle;

    @Column
    public String channelIcon;

    @Column
    public String channelName;

    @Column
    public String desc;

    @Column
    public boolean isFollowed = false;

    @Column
    public int type;

    @Column
    public int statue;

    @Column
    public String programId;

    public GameDetailChannelData() {

    }

    /**
     * Header rows carry only type and title, so channelId stays 0.
     */
    public GameDetailChannelData(String title) {
        this.type = TYPE_HEADER;
        this.headerTitle = title;
    }

    /**
     * With null info the row is still TYPE_ITEM, but every other field keeps its default.
     */
    public GameDetailChannelData(TPindaoSimpleInfo info) {
        this.type = TYPE_ITEM;
        if (info != null) {
            this.channelIcon = info.pindaoIcon;
            this.channelName = info.pindaoName;
            this.desc = info.desc;
            this.channelId = info.pindaoId;
            this.channelType = info.contentType;
            // Counts as followed only when followFlag is exactly 1; any other value, such as 2,
            // gives false.
            this.isFollowed = (info.followFlag == 1);
            // Channel items store "-1" here, while live rows store their stream id.
            this.programId = "-1";
        }
    }

    public GameDetailChannelData(TPindaoCollectionInfo info) {
        this.type = TYPE_ITEM;
        if (info != null) {
            this.channelIcon = info.pindaoIcon;
            this.channelName = info.pindaoName;
            // Unlike the simple record, this one fills desc from recommendWord and channelType
            // from pindaoType.
            this.desc = info.recommendWord;
            this.channelId = info.pindaoId;
            this.channelType = info.pindaoType;
            this.isFollowed = (info.followFlag == 1);
            this.programId = "-1";
        }
    }

    public GameDetailChannelData(LiveInfo info) {
        this.type = TYPE_LIVE;
        if (info != null) {
            this.channelIcon = info.tv_icon;
            this.channelName = info.tv_name;
            this.desc = info.desc;
            this.channelId = info.tv_id;
            this.channelType = 100;
            this.statue = info.status;
            // String concatenation turns the stream id into text, so 42 becomes "42".
            this.programId = info.stream_id + "";
        }
    }

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_LIVE = 2;
    public static final int TYPE_EMPTY = 3;
}
