/*
 * Sends a single int flag at tag 0 for the hot recommended game list request; it is always written
 * and must be present when read.
 */
package com.tencent.gamebible.jce.GameProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 获取热门推荐手游列表
 */
public final class TGetHotRecommendGameListReq extends JceStruct {

    public int flag = 0;                // 预留字段

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.flag, 0);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.flag = jceInputStream.read(this.flag, 0, true);
    }
}
