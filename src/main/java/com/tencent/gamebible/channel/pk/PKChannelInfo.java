/*
 * One side of a PK: a channel's id, icon, name and score, copied from a PindaoPkItemDetail. It is
 * Serializable and is held in two columns of PKDetailInfo.
 */
package com.tencent.gamebible.channel.pk;

import com.tencent.gamebible.jce.GameBible.PindaoPkItemDetail;

import java.io.Serializable;

/**
 * PK标签简要信息
 *
 */
public class PKChannelInfo implements Serializable {
    // PK的游戏或频道的id
    public long channelId;
    // PK的游戏或频道的icon
    public String channelIcon;
    // PK的游戏或频道的名字
    public String channelName;
    // PK的游戏或频道的获得的分数
    public int score;

    /**
     * Returns null for null input, so callers must check the result. Otherwise the four fields are
     * copied one to one.
     */
    public static PKChannelInfo fromItemDetail(PindaoPkItemDetail itemDetail) {
        PKChannelInfo channelInfo = null;
        if (itemDetail != null) {
            channelInfo = new PKChannelInfo();
            channelInfo.channelId = itemDetail.pindao_id;
            channelInfo.channelIcon = itemDetail.pindao_icon;
            channelInfo.channelName = itemDetail.pindao_name;
            channelInfo.score = itemDetail.score;
        }
        return channelInfo;
    }
}
