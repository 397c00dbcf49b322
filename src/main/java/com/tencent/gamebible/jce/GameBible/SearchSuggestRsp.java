/*
 * Returns one page of suggestion items, each an id and a name, with page and record totals on JCE
 * tags 0 to 2. readFrom prepares a shared prototype list first so the list tag decodes as
 * SuggestItem elements.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SearchSuggestRsp extends JceStruct {
    /**
     * One-item prototype list, created lazily on the first read and shared by every instance.
     */
    static ArrayList<SuggestItem> cache_itemList;
    public ArrayList<SuggestItem> itemList;
    public int totalPages;
    public int totalRecords;

    public SearchSuggestRsp() {
        this.itemList = null;
        this.totalPages = 0;
        this.totalRecords = 0;
    }

    public void writeTo(JceOutputStream stream) {
        // A null list and zero totals are skipped when writing.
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
        if(SearchSuggestRsp.cache_itemList == null) {
            SearchSuggestRsp.cache_itemList = new ArrayList();
            SuggestItem item = new SuggestItem();
            SearchSuggestRsp.cache_itemList.add(item);
        }

        // Each SuggestItem requires its id and name, so one incomplete element fails the whole
        // decode.
        this.itemList = ((ArrayList)stream.read(SearchSuggestRsp.cache_itemList, 0, false));
        this.totalPages = stream.read(this.totalPages, 1, false);
        this.totalRecords = stream.read(this.totalRecords, 2, false);
    }
}
