/*
 * Request keyed by pindaoId (tag 0) and uid (tag 1), both optional.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetUserMedalReq extends JceStruct
{

    public TGetUserMedalReq()
    {
        pindaoId = 0L;
        uid = 0L;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        // Each field is written only when non-zero. An instance with both fields at 0 therefore
        // encodes as an empty struct, and decoding it leaves both fields at the values passed in.
        if (pindaoId != 0L)
        {
            jceoutputstream.write(pindaoId, 0);
        }
        if (uid != 0L)
        {
            jceoutputstream.write(uid, 1);
        }
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        pindaoId = jceinputstream.read(pindaoId, 0, false);
        uid = jceinputstream.read(uid, 1, false);
    }

    public long pindaoId;
    public long uid;
}
