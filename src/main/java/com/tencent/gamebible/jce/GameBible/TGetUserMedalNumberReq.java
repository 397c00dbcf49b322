/*
 * Request with a single userId at JCE tag 0, which is always written and required when read back.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetUserMedalNumberReq extends JceStruct
{

    public TGetUserMedalNumberReq()
    {
        userId = 0L;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(userId, 0);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        userId = jceinputstream.read(userId, 0, true);
    }

    public long userId;
}
