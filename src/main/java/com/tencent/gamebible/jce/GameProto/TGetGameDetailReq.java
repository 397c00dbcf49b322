/*
 * Asks for one game's details: the game id at tag 0 is always sent and required, while the user id
 * at tag 1 is sent only when non-zero.
 */
package com.tencent.gamebible.jce.GameProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 获取游戏详情
 */

public final class TGetGameDetailReq extends JceStruct {

    // [必填][游戏ID]
    public long lGameId = 0l;
    // [非必填][用户ID]
    public long lUid = 0l;

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lGameId, 0);

        if (0l != this.lUid) {
            jceOutputStream.write(this.lUid, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.lGameId = jceInputStream.read(this.lGameId, 0, true);
        // An absent tag 1 keeps the current lUid, which is 0 on a fresh object.
        this.lUid = jceInputStream.read(this.lUid, 1, false);
    }
}
