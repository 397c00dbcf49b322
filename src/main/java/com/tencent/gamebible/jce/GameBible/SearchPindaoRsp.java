/*
 * Returns one page of pindao suggestion items with page and record totals on JCE tags 0 to 2.
 * readFrom sets up a shared prototype list first, so the decoder knows to build
 * PindaoInfoSuggestItem elements, then reads the two counts.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SearchPindaoRsp extends JceStruct {
    /**
     * Prototype list holding one empty item; created lazily on the first read and shared across
     * instances.
     */
    static ArrayList<PindaoInfoSuggestItem> cache_itemList;
    public ArrayList<PindaoInfoSuggestItem> itemList;
    public int totalPages;
    public int totalRecords;

    public SearchPindaoRsp() {
        this.itemList = null;
        this.totalPages = 0;
        this.totalRecords = 0;
    }

    public void writeTo(JceOutputStream stream) {
        // Null list and zero totals are left out; for example totalPages = 0 writes nothing for
        // tag 1.
        if(this.itemList != null) {
            stream.write(this.itemList, 0);
        }

        if(this.totalPages != 0) {
            stream.write(this.totalPages, 1);
        }

        if(this.totalRecords != 0) {
            stream.write(this.totalRecords, 2);
        }
    }

    public void readFrom(JceInputStream stream) {
        if(SearchPindaoRsp.cache_itemList == null) {
            SearchPindaoRsp.cache_itemList = new ArrayList();
            PindaoInfoSuggestItem item = new PindaoInfoSuggestItem();
            SearchPindaoRsp.cache_itemList.add(item);
        }

        // Without tag 0 in the stream the call returns the prototype passed in.
        this.itemList = ((ArrayList)stream.read(SearchPindaoRsp.cache_itemList, 0, false));
        this.totalPages = stream.read(this.totalPages, 1, false);
        this.totalRecords = stream.read(this.totalRecords, 2, false);
    }
}
