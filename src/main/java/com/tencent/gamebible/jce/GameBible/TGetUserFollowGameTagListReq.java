/*
 * Encodes uid, start_index, page_size and tag_type at tags 0 to 3, every one optional; writeTo
 * leaves out any field equal to its constructor value.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetUserFollowGameTagListReq extends JceStruct
{

    public TGetUserFollowGameTagListReq()
    {
        uid = 0L;
        start_index = 0;
        page_size = 0;
        // tag_type defaults to 1, not 0: a value of 1 skips tag 3 and a fresh reader restores 1,
        // while a value of 0 is written explicitly.
        tag_type = 1;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        if(uid != 0L)
            jceoutputstream.write(uid, 0);
        if(start_index != 0)
            jceoutputstream.write(start_index, 1);
        if(page_size != 0)
            jceoutputstream.write(page_size, 2);
        if(tag_type != 1)
            jceoutputstream.write(tag_type, 3);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        uid = jceinputstream.read(uid, 0, false);
        start_index = jceinputstream.read(start_index, 1, false);
        page_size = jceinputstream.read(page_size, 2, false);
        tag_type = jceinputstream.read(tag_type, 3, false);
    }

    public long uid;
    public int start_index;
    public int page_size;
    public int tag_type;
}
