/*
 * Request carrying one int flag at tag 0, written every time and read as a required tag, so input
 * without tag 0 is rejected.
 */
package com.tencent.gamebible.jce.GameProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 获得经过排好序的关注游戏列表信息
 */
public final class TGetSortedFollowGameListReq extends JceStruct {

    // 预留字段
    public int flag = 0;

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.flag, 0);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.flag = jceInputStream.read(this.flag, 0, true);
    }
}
