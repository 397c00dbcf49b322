/*
 * Holds a single int iStartIndex at JCE tag 0, which writeTo always emits and readFrom requires,
 * so decoding fails when the tag is absent.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetUserCreatedTopicListReq extends JceStruct
{

    public TGetUserCreatedTopicListReq()
    {
        iStartIndex = 0;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(iStartIndex, 0);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        iStartIndex = jceinputstream.read(iStartIndex, 0, true);
    }

    public int iStartIndex;
}
