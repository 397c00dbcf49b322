/*
 * Response page of pindao summaries plus the index to request next, both required JCE tags: the
 * list is tag 0 and nextIndex is tag 1.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetPindaosInClassifyRsp extends JceStruct {
    public ArrayList<TPindaoSimpleInfo> PindaoList = null;
    public int nextIndex = 0;

    public TGetPindaosInClassifyRsp() {
    }

    public void writeTo(JceOutputStream jceOutputStream) {

        jceOutputStream.write(this.PindaoList, 0);


        jceOutputStream.write(this.nextIndex, 1);
    }

    /**
     * One-element template of TPindaoSimpleInfo that gives the stream the list's element type; it
     * is built on the first readFrom and then reused by every instance.
     */
    static ArrayList<TPindaoSimpleInfo> cache_PindaoList;

    public void readFrom(JceInputStream jceInputStream) {

        if (cache_PindaoList == null) {
            cache_PindaoList = new ArrayList();
            TPindaoSimpleInfo info = new TPindaoSimpleInfo();
            cache_PindaoList.add(info);
        }
        this.PindaoList = ((ArrayList) jceInputStream.read(cache_PindaoList, 0, true));


        this.nextIndex = jceInputStream.read(this.nextIndex, 1, true);
    }
}
