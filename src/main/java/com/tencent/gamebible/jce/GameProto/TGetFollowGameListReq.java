/*
 * Carries one context string for the followed-game list request, written at tag 0 and read back as
 * a required tag, so input without tag 0 is rejected by the stream.
 */
package com.tencent.gamebible.jce.GameProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 拉取游戏关注列表
 */
public final class TGetFollowGameListReq extends JceStruct {

    // 上下文参数
    public String context = "";

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.context, 0);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.context = jceInputStream.readString(0, true);
    }
}
