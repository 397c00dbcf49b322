/*
 * Request holding one lPindaoId at JCE tag 0, which is always written, zero included, and required
 * by readFrom.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetUserPindaoRankInfoReq extends JceStruct
{

    public TGetUserPindaoRankInfoReq()
    {
        lPindaoId = 0L;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(lPindaoId, 0);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        lPindaoId = jceinputstream.read(lPindaoId, 0, true);
    }

    public long lPindaoId;
}
