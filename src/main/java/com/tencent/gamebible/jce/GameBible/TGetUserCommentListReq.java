/*
 * Encodes start_index (tag 0) and page_size (tag 1) as required fields, plus an optional uid at
 * tag 2.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetUserCommentListReq extends JceStruct
{

    public TGetUserCommentListReq()
    {
        start_index = 0L;
        page_size = 0;
        uid = 0L;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(start_index, 0);
        jceoutputstream.write(page_size, 1);
        // A zero uid is not written; when tag 2 is absent, readFrom keeps the field's prior value,
        // which is 0 on a fresh instance.
        if(uid != 0L)
            jceoutputstream.write(uid, 2);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        start_index = jceinputstream.read(start_index, 0, true);
        page_size = jceinputstream.read(page_size, 1, true);
        uid = jceinputstream.read(uid, 2, false);
    }

    public long start_index;
    public int page_size;
    public long uid;
}
