/*
 * Pairs an existRecord flag (tag 0) with a uid (tag 1); both are always written and both are
 * required on read.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetUidByUserNameRsp extends JceStruct
{

    public TGetUidByUserNameRsp()
    {
        // A new instance starts with existRecord set to true, not false.
        existRecord = true;
        uid = 0L;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(existRecord, 0);
        jceoutputstream.write(uid, 1);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        existRecord = jceinputstream.read(existRecord, 0, true);
        uid = jceinputstream.read(uid, 1, true);
    }

    public boolean existRecord;
    public long uid;
}
