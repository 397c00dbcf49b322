/*
 * Response with the next index at required tag 0 and a required list of records at tag 1, both
 * written unconditionally.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetIndexFeedsRsp extends JceStruct {
    static ArrayList<TPictextInfo> cache_pictext_list;
    public int next_index = 0;
    public ArrayList<TPictextInfo> pictext_list = null;

    public void writeTo(JceOutputStream os) {
        os.write(this.next_index, 0);
        os.write(this.pictext_list, 1);
    }

    public void readFrom(JceInputStream is) {
        // The stream is read forward in the order writeTo emits tags, so tag 0 is read before the
        // prototype list is prepared for tag 1.
        this.next_index = is.read(this.next_index, 0, true);
        if (cache_pictext_list == null) {
            cache_pictext_list = new ArrayList();
            TPictextInfo info = new TPictextInfo();
            cache_pictext_list.add(info);
        }

        this.pictext_list = (ArrayList) is.read(cache_pictext_list, 1, true);
    }
}
