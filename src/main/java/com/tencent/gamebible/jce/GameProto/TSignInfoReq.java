/*
 * Sends one long at tag 0 for the sign-in list query, always written and required on read.
 */
package com.tencent.gamebible.jce.GameProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 查询关注游戏签到列表
 */
public final class TSignInfoReq extends JceStruct {

    // 预留字段
    public long id = 0l;

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.id, 0);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.id = jceInputStream.read(this.id, 0, true);
    }
}
