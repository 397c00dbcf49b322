/*
 * Carries iStartIndex and iBatchNum for a page of the recommend list. Both ints are always
 * written, even when 0, and read as required, so a message lacking either tag fails to decode.
 */
package com.tencent.gamebible.jce.ReviewProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetRecommendGameListReq extends JceStruct
{

    public int iStartIndex;
    public int iBatchNum;

    public TGetRecommendGameListReq()
    {
        iStartIndex = 0;
        iBatchNum = 0;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(iStartIndex, 0);
        jceoutputstream.write(iBatchNum, 1);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        iStartIndex = jceinputstream.read(iStartIndex, 0, true);
        iBatchNum = jceinputstream.read(iBatchNum, 1, true);
    }
}
