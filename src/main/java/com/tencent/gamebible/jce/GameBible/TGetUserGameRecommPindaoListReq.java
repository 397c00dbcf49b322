/*
 * Paging request for recommended pindao lists, with a required start_index (tag 0), an optional
 * size (tag 1) and an optional is_diaplay_detail (tag 2).
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetUserGameRecommPindaoListReq extends JceStruct
{

    public TGetUserGameRecommPindaoListReq()
    {
        start_index = 0;
        size = 0;
        // This defaults to true, and writeTo emits tag 2 only when it is false. A reader that
        // finds no tag 2 keeps the value passed in, so a freshly built instance decodes the
        // omitted flag back as true.
        is_diaplay_detail = true;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(start_index, 0);
        if (size != 0)
        {
            jceoutputstream.write(size, 1);
        }
        if (!is_diaplay_detail)
        {
            jceoutputstream.write(is_diaplay_detail, 2);
        }
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        start_index = jceinputstream.read(start_index, 0, true);
        size = jceinputstream.read(size, 1, false);
        is_diaplay_detail = jceinputstream.read(is_diaplay_detail, 2, false);
    }

    public int start_index;
    public int size;
    public boolean is_diaplay_detail;
}
