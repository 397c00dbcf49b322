/*
 * Index-based variant of the tagged-feed request: start_index and page_size are mandatory at tags
 * 0 and 1, and tag_id, game_id, context and is_start follow as optional tags 2 to 5.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetTagGameFeedsReqV2 extends JceStruct {

    public long start_index;
    public long page_size;
    public int tag_id;
    public long game_id;
    public String context;
    public boolean is_start;

    public TGetTagGameFeedsReqV2() {
        start_index = 0L;
        page_size = 0L;
        tag_id = 0;
        game_id = 0L;
        context = "";
        is_start = false;
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(start_index, 0);
        jceoutputstream.write(page_size, 1);
        if(tag_id != 0)
            jceoutputstream.write(tag_id, 2);
        if(game_id != 0L)
            jceoutputstream.write(game_id, 3);
        if(context != null)
            jceoutputstream.write(context, 4);
        // is_start goes out only when true; a reader without tag 5 falls back to its current
        // value, which is false on a fresh instance.
        if(is_start)
            jceoutputstream.write(is_start, 5);
    }

    public void readFrom(JceInputStream jceinputstream) {
        start_index = jceinputstream.read(start_index, 0, true);
        page_size = jceinputstream.read(page_size, 1, true);
        tag_id = jceinputstream.read(tag_id, 2, false);
        game_id = jceinputstream.read(game_id, 3, false);
        // readString gets no fallback argument, so context's constructor default plays no part in
        // decoding.
        context = jceinputstream.readString(4, false);
        is_start = jceinputstream.read(is_start, 5, false);
    }
}
