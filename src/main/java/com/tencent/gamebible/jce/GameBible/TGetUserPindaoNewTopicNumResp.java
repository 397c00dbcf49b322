/*
 * Response carrying iTopicCount at JCE tag 0, which writeTo always emits and readFrom requires, so
 * a count of 0 is still sent.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetUserPindaoNewTopicNumResp extends JceStruct
{

    public TGetUserPindaoNewTopicNumResp()
    {
        iTopicCount = 0;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(iTopicCount, 0);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        iTopicCount = jceinputstream.read(iTopicCount, 0, true);
    }

    public int iTopicCount;
}
