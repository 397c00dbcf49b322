/*
 * Response with a required long next index at tag 0 and a required record list at tag 1, plus an
 * optional string at tag 2 and an optional flag at tag 3.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetIndexFeedsRspV2 extends JceStruct {
    static ArrayList<TPictextInfo> cache_pictext_list;
    public long next_index = 0;
    public ArrayList<TPictextInfo> pictext_list = null;
    public String context = "";
    public boolean is_end = true;

    public void writeTo(JceOutputStream os) {
        os.write(this.next_index, 0);
        os.write(this.pictext_list, 1);
        if (this.context != null) {
            os.write(this.context, 2);
        }

        // is_end defaults to true, so only false is written; a stream lacking tag 3 decodes as
        // true on a fresh object, and true and absent read alike.
        if (!this.is_end) {
            os.write(this.is_end, 3);
        }

    }

    public void readFrom(JceInputStream is) {
        this.next_index = is.read(this.next_index, 0, true);
        // The shared one-element list is created once and tells the decoder the element type for
        // tag 1.
        if (cache_pictext_list == null) {
            cache_pictext_list = new ArrayList();
            TPictextInfo info = new TPictextInfo();
            cache_pictext_list.add(info);
        }

        this.pictext_list = (ArrayList) is.read(cache_pictext_list, 1, true);
        this.context = is.readString(2, false);
        this.is_end = is.read(this.is_end, 3, false);
    }
}
