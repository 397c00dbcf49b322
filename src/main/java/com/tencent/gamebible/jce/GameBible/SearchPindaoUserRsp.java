/*
 * Returns one page of pindao user entries with page and record totals on JCE tags 0 to 2. The list
 * elements are SearchPindaoUserInfo structs, so each carries that type's own tags and true-flag
 * defaults.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SearchPindaoUserRsp extends JceStruct {
    /**
     * Shared prototype list with one default entry, built on the first read and reused after; it
     * marks the element type only.
     */
    static ArrayList<SearchPindaoUserInfo> cache_itemList;
    public ArrayList<SearchPindaoUserInfo> itemList;
    public int totalPages;
    public int totalRecords;

    public SearchPindaoUserRsp() {
        this.itemList = null;
        this.totalPages = 0;
        this.totalRecords = 0;
    }

    public void writeTo(JceOutputStream stream) {
        // A null list and zero totals are left out of the stream.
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
        if(SearchPindaoUserRsp.cache_itemList == null) {
            SearchPindaoUserRsp.cache_itemList = new ArrayList();
            SearchPindaoUserInfo info = new SearchPindaoUserInfo();
            SearchPindaoUserRsp.cache_itemList.add(info);
        }

        // An absent tag 0 returns the prototype passed in; the totals keep their current values
        // when missing.
        this.itemList = ((ArrayList)stream.read(SearchPindaoUserRsp.cache_itemList, 0, false));
        this.totalPages = stream.read(this.totalPages, 1, false);
        this.totalRecords = stream.read(this.totalRecords, 2, false);
    }
}
