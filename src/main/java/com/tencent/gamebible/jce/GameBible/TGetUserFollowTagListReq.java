/*
 * Encodes uid (tag 0), start_index (tag 1) and page_size (tag 2), all optional; writeTo omits any
 * that are zero, and readFrom accepts each one being missing.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetUserFollowTagListReq extends JceStruct
{

    public TGetUserFollowTagListReq()
    {
        uid = 0L;
        start_index = 0;
        page_size = 0;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        if(uid != 0L)
            jceoutputstream.write(uid, 0);
        if(start_index != 0)
            jceoutputstream.write(start_index, 1);
        if(page_size != 0)
            jceoutputstream.write(page_size, 2);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        // Each read passes the current value as its default, so a fresh instance decodes an
        // omitted field as 0.
        uid = jceinputstream.read(uid, 0, false);
        start_index = jceinputstream.read(start_index, 1, false);
        page_size = jceinputstream.read(page_size, 2, false);
    }

    public long uid;
    public int start_index;
    public int page_size;
}
