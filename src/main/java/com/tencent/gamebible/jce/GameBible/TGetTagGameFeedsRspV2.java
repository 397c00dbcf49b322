/*
 * Index-based variant of the tagged-feed response: next_index and the TPictextInfo list are
 * required at tags 0 and 1, and context and is_end are optional at tags 2 and 3.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetTagGameFeedsRspV2 extends JceStruct {

    static ArrayList<TPictextInfo> cache_pictext_list;
    public long next_index;
    public ArrayList<TPictextInfo> pictext_list;
    public String context;
    public boolean is_end;

    public TGetTagGameFeedsRspV2() {
        next_index = 0L;
        pictext_list = null;
        context = "";
        is_end = true;
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(next_index, 0);
        jceoutputstream.write(pictext_list, 1);
        if(context != null)
            jceoutputstream.write(context, 2);
        // is_end defaults to true and goes out only when false; a reader lacking tag 3 keeps its
        // current value, which is true on a fresh instance.
        if(!is_end)
            jceoutputstream.write(is_end, 3);
    }

    public void readFrom(JceInputStream jceinputstream) {
        next_index = jceinputstream.read(next_index, 0, true);
        // This class has its own static template, apart from the one in TGetTagGameFeedsRsp; it is
        // created on the first decode by any instance.
        if(cache_pictext_list == null)
        {
            cache_pictext_list = new ArrayList();
            TPictextInfo tpictextinfo = new TPictextInfo();
            cache_pictext_list.add(tpictextinfo);
        }
        pictext_list = (ArrayList)jceinputstream.read(cache_pictext_list, 1, true);
        context = jceinputstream.readString(2, false);
        is_end = jceinputstream.read(is_end, 3, false);
    }
}
