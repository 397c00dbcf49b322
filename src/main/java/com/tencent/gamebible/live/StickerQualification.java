package com.tencent.gamebible.live;

import com.tencent.gamebible.jce.GameBible.TStickerQualification;

/**
 * A lucky egg the viewer may give the anchor: the sticker to send, how long it stays valid
 * (expireTime, seconds from receipt) and whether it has been given.
 */
class StickerQualification {
    long id;
    int type;
    long expireTime;
    boolean inWindow;
    boolean used;
    private long receivedAt;

    static StickerQualification from(TStickerQualification qualification) {
        if (qualification == null) {
            return null;
        }
        StickerQualification result = new StickerQualification();
        result.id = qualification.id;
        result.type = qualification.stickerType;
        result.expireTime = qualification.effectiveTime;
        result.inWindow = qualification.isWhiteList;
        result.receivedAt = System.currentTimeMillis();
        return result;
    }

    boolean isExpired() {
        return System.currentTimeMillis() >= receivedAt + expireTime * 1000;
    }
}
