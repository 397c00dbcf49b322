/*
 * Carries a name and a list of TPindaoCollectionInfo through a JCE stream under tags 0 and 1, both
 * read as required. The list is decoded through a lazily built static template.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGamePindaoCollection extends JceStruct {
    static ArrayList<TPindaoCollectionInfo> cache_pindaoList;
    public String name;
    public ArrayList<TPindaoCollectionInfo> pindaoList;

    public TGamePindaoCollection() {
        this.name = "";
        this.pindaoList = null;
    }

    public void writeTo(JceOutputStream o) {
        o.write(this.name, 0);
        o.write(this.pindaoList, 1);
    }

    public void readFrom(JceInputStream _is) {
        this.name = _is.readString(0, true);
        // The template holds one default-constructed TPindaoCollectionInfo so the stream knows the
        // element type; it is built on the first read and then shared across instances.
        if (cache_pindaoList == null) {
            cache_pindaoList = new ArrayList();
            TPindaoCollectionInfo info = new TPindaoCollectionInfo();
            cache_pindaoList.add(info);
        }

        this.pindaoList = (ArrayList) _is.read(cache_pindaoList, 1, true);
    }
}
