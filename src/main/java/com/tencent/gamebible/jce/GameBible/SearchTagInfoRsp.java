/*
 * Returns one page of tag items with total pages and total records on JCE tags 0 to 2. readFrom
 * creates a shared prototype list before decoding so the list is built with TagInfoItem elements,
 * then reads both counts.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SearchTagInfoRsp extends JceStruct {
    /**
     * Prototype list holding one empty TagInfoItem, built once on the first read and reused by
     * later reads.
     */
    static ArrayList<TagInfoItem> cache_itemList;
    public ArrayList<TagInfoItem> itemList;
    public int totalPages;
    public int totalRecords;

    public SearchTagInfoRsp() {
        this.itemList = null;
        this.totalPages = 0;
        this.totalRecords = 0;
    }

    public void writeTo(JceOutputStream stream) {
        // A null list and zero totals are omitted, so readers see them only through their
        // defaults.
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
        if(SearchTagInfoRsp.cache_itemList == null) {
            SearchTagInfoRsp.cache_itemList = new ArrayList();
            TagInfoItem item = new TagInfoItem();
            SearchTagInfoRsp.cache_itemList.add(item);
        }

        // The cast is needed because the generic read returns Object.
        this.itemList = ((ArrayList)stream.read(SearchTagInfoRsp.cache_itemList, 0, false));
        this.totalPages = stream.read(this.totalPages, 1, false);
        this.totalRecords = stream.read(this.totalRecords, 2, false);
    }
}
