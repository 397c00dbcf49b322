/*
 * Holds what the anchor panels show about one user: the profile plus fan, follow, gift and live
 * values. Static factories fill it and updateFans later patches it. Each factory returns a new
 * object even for null input, with userInfo left null in that case.
 */
package com.tencent.gamebible.live.anchor;

import com.tencent.gamebible.jce.GameBible.THasNewFansRsp;
import com.tencent.gamebible.jce.GameBible.TUserInfo;
import com.tencent.gamebible.live.agenda.AgendaItem;
import com.tencent.gamebible.login.BibleUserInfo;

public class AnchorInfo {

    public BibleUserInfo userInfo;
    public int newFansNum = 0;
    public int fansNum = 0;
    public int followNum = 0;
    public boolean followFlag = false;
    public long giftCount = 0;
    public boolean isLiving = false;

    public static AnchorInfo fromUserInfo(TUserInfo info) {
        AnchorInfo anchorInfo = new AnchorInfo();
        if (info != null) {
            anchorInfo.userInfo = BibleUserInfo.parseUserInfo(info);
        }
        return anchorInfo;
    }

    public static AnchorInfo fromBibleUserInfo(BibleUserInfo info) {
        AnchorInfo anchorInfo = new AnchorInfo();
        anchorInfo.userInfo = info;
        return anchorInfo;
    }

    public static AnchorInfo fromLiveRoomInfo(AgendaItem item) {
        AnchorInfo anchorInfo = new AnchorInfo();
        if (item != null) {
            anchorInfo.userInfo = item.userInfo;
            // Copies item.isFollow into isLiving and item.pindaoId into giftCount; the view's
            // follow button and VIP branch read these two fields.
            anchorInfo.isLiving = item.isFollow;
            anchorInfo.giftCount = item.pindaoId;
        }
        return anchorInfo;
    }

    /**
     * A null response leaves every counter unchanged.
     */
    public void updateFans(THasNewFansRsp rsp) {
        if (rsp != null) {
            newFansNum = rsp.new_fans_num;
            fansNum = rsp.fans_num;
            followNum = rsp.follow_num;
            followFlag = rsp.follow_flag;
        }
    }
}
