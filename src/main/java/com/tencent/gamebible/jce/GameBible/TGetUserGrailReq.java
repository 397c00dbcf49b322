/*
 * Single-field request whose uid sits at optional JCE tag 0.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetUserGrailReq extends JceStruct
{

    public TGetUserGrailReq()
    {
        uid = 0L;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        // A uid of 0 is not written at all, which leaves an empty struct; readFrom then keeps uid
        // at its prior value.
        if (uid != 0L)
        {
            jceoutputstream.write(uid, 0);
        }
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        uid = jceinputstream.read(uid, 0, false);
    }

    public long uid;
}
