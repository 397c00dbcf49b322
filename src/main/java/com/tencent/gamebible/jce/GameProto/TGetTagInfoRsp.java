/*
 * Returns a result code at tag 0 and one TTagBriefInfo at tag 1, both written every time and
 * required on decode.
 */
package com.tencent.gamebible.jce.GameProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetTagInfoRsp extends JceStruct {

    /**
     * Template struct for tag 1, made on the first read and shared by every instance afterwards.
     */
    static TTagBriefInfo cache_stTagInfo;
    //结果码
    public int iResult = 0;
    //标签信息
    public TTagBriefInfo stTagInfo = null;

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iResult, 0);
        jceOutputStream.write(this.stTagInfo, 1);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.iResult = jceInputStream.read(this.iResult, 0, true);

        if (null == cache_stTagInfo) {
            cache_stTagInfo = new TTagBriefInfo();
        }
        this.stTagInfo = (TTagBriefInfo) jceInputStream.read(cache_stTagInfo, 1, true);
    }
}
