/*
 * Returns one page of picture-text items with total pages and total records as a JCE struct on
 * tags 0 to 2. readFrom builds a shared prototype list before decoding so the list is read with
 * the right element type, then reads both counts.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SearchPicTextRsp extends JceStruct {
    /**
     * One-element prototype list, built on the first read and reused by every later read; its item
     * only marks the element type.
     */
    static ArrayList<TPictextBaseInfo> cache_itemList;
    public ArrayList<TPictextBaseInfo> itemList;
    public int totalPages;
    public int totalRecords;

    public SearchPicTextRsp() {
        this.itemList = null;
        this.totalPages = 0;
        this.totalRecords = 0;
    }

    public void writeTo(JceOutputStream stream) {
        // A null list and zero totals are skipped, so an empty result can write nothing at all.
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
        if(SearchPicTextRsp.cache_itemList == null) {
            SearchPicTextRsp.cache_itemList = new ArrayList();
            TPictextBaseInfo info = new TPictextBaseInfo();
            SearchPicTextRsp.cache_itemList.add(info);
        }

        // The cast is needed because the generic read returns Object; an absent tag yields the
        // prototype passed in.
        this.itemList = ((ArrayList)stream.read(SearchPicTextRsp.cache_itemList, 0, false));
        this.totalPages = stream.read(this.totalPages, 1, false);
        this.totalRecords = stream.read(this.totalRecords, 2, false);
    }
}
