/*
 * Sends the tag name to look up at tag 0; writeTo always writes it and readFrom treats it as
 * required.
 */
package com.tencent.gamebible.jce.GameProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 根据标签名称，拿标签信息
 */
public final class TGetTagInfoReq extends JceStruct {

    //要查询的标签名称
    public String sTagName = "";

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.sTagName, 0);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.sTagName = jceInputStream.readString(0, true);
    }
}
