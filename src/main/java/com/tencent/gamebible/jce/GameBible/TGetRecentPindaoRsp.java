/*
 * Page of pindao entries with an end marker and a next index, all three optional at tags 0 to 2.
 * writeTo omits a null list, a false is_end and a zero next_index, so an object holding only
 * default values encodes to no fields.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetRecentPindaoRsp extends JceStruct {
    static ArrayList<TPindaoSimpleInfo> cache_pindaoList;
    public ArrayList<TPindaoSimpleInfo> pindaoList = null;
    public boolean is_end = false;
    public int next_index = 0;

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.pindaoList != null) {
            jceOutputStream.write(this.pindaoList, 0);
        }
        // is_end defaults to false, so only true is sent. A reader missing tag 1 keeps its own
        // value, which is false on a new instance.
        if (this.is_end) {
            jceOutputStream.write(this.is_end, 1);
        }
        if (this.next_index != 0) {
            jceOutputStream.write(this.next_index, 2);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_pindaoList == null) {
            cache_pindaoList = new ArrayList();
            TPindaoSimpleInfo tPindaoSimpleInfo = new TPindaoSimpleInfo();
            cache_pindaoList.add(tPindaoSimpleInfo);
        }
        this.pindaoList = (ArrayList) jceInputStream.read(cache_pindaoList, 0, false);
        this.is_end = jceInputStream.read(this.is_end, 1, false);
        this.next_index = jceInputStream.read(this.next_index, 2, false);
    }
}
