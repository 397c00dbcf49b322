/*
 * Paging request with start_index at tag 0 and page_size at tag 1, both optional: a zero value is
 * left out on write, and readFrom accepts either tag being absent.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetGameSetReq extends JceStruct
{
    public int start_index = 0;
    public int page_size = 0;
    public TGetGameSetReq()
    {
    }
    public void writeTo(JceOutputStream jceoutputstream)
    {
        if (start_index != 0)
            jceoutputstream.write(start_index, 0);
        if (page_size != 0)
            jceoutputstream.write(page_size, 1);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        start_index = jceinputstream.read(start_index, 0, false);
        page_size = jceinputstream.read(page_size, 1, false);
    }
}
