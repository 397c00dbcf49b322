/*
 * Sends one int flag at tag 0 for the followed-game list request; it is always written and
 * required on read, so even a 0 flag is sent.
 */
package com.tencent.gamebible.jce.GameProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 获取某个用户关注的游戏手游列表
 */

public final class TGetUserFollowGameListReq extends JceStruct {

    public int getRecommendGameFlag = 0;        // 如果客户端需要获取推荐游戏  不为0 ,否则为0

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.getRecommendGameFlag, 0);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.getRecommendGameFlag = jceInputStream.read(this.getRecommendGameFlag, 0, true);
    }
}
