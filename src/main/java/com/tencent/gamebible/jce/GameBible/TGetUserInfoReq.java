/*
 * Request holding one uid at JCE tag 0. writeTo always emits it, even when it is 0, and readFrom
 * requires it.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetUserInfoReq extends JceStruct
{

    public TGetUserInfoReq()
    {
        uid = 0L;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(uid, 0);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        uid = jceinputstream.read(uid, 0, true);
    }

    public long uid;
}
