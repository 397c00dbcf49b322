/*
 * Row type for a followed tag or game, stored in the per-uid label tables, built either from a
 * UserFollowTagInfo or from a TConfigGameInfo.
 */
package com.tencent.gamebible.personalcenter.bussiness;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Key;
import com.tencent.component.db.annotation.Table;
import com.tencent.gamebible.jce.GameBible.TConfigGameInfo;
import com.tencent.gamebible.jce.GameBible.UserFollowTagInfo;

@Table(version = 6)
public class LabelInfo {
    @Key(order = 1)
    public int tagId = 0;
    @Column
    public String tagName = "";
    @Column
    public int tagType = 0;
    @Column
    public long gameId = 0L;
    @Column
    public long followTime = 0L;
    @Column
    public String icon = "";

    @Column
    public long uid; // uid


    /**
     * A null tag info leaves every field except uid at its default: 0 for numbers and "" for
     * strings.
     */
    public LabelInfo(long uidTmp, UserFollowTagInfo userFollowTagInfo) {
        uid = uidTmp;
        if (userFollowTagInfo != null) {
            tagId = userFollowTagInfo.tag_id;
            tagName = userFollowTagInfo.tag_name;
            tagType = userFollowTagInfo.tag_type;
            gameId = userFollowTagInfo.game_id;
            followTime = userFollowTagInfo.follow_time;
            icon = userFollowTagInfo.icon;
        }
    }

    /**
     * Only name, game id and icon are copied, so tagId, tagType and followTime stay 0.
     */
    public LabelInfo(long uidTmp, TConfigGameInfo tConfigGameInfo) {
        uid = uidTmp;
        if (tConfigGameInfo != null) {
            tagName = tConfigGameInfo.game_name;
            gameId = tConfigGameInfo.game_id;
            icon = tConfigGameInfo.icon;
        }
    }
    /**
     * No-argument constructor, which the DAO can use to create rows when reading from the table.
     */
    public LabelInfo(){

    }
}
