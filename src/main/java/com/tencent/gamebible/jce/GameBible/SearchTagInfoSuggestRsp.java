/*
 * Returns one page of tag suggestions with page and record totals on JCE tags 0 to 2. readFrom
 * sets up a shared one-item prototype list first, which tells the decoder to build
 * TagInfoSuggestItem elements, then reads the two counts, keeping current values for absent tags.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SearchTagInfoSuggestRsp extends JceStruct {
    /**
     * Prototype list shared by all instances and created lazily on the first read; only its
     * element type is used.
     */
    static ArrayList<TagInfoSuggestItem> cache_suggestList;
    public ArrayList<TagInfoSuggestItem> suggestList;
    public int totalPages;
    public int totalRecords;

    public SearchTagInfoSuggestRsp() {
        this.suggestList = null;
        this.totalPages = 0;
        this.totalRecords = 0;
    }

    public void writeTo(JceOutputStream stream) {
        // A null list and zero totals are skipped; for example totalRecords = 0 writes nothing for
        // tag 2.
        if(this.suggestList != null) {
            stream.write(this.suggestList, 0);
        }

        if(this.totalPages != 0) {
            stream.write(this.totalPages, 1);
        }

        if(this.totalRecords != 0) {
            stream.write(this.totalRecords, 2);
        }
    }

    public void readFrom(JceInputStream stream) {
        if(SearchTagInfoSuggestRsp.cache_suggestList == null) {
            SearchTagInfoSuggestRsp.cache_suggestList = new ArrayList();
            TagInfoSuggestItem item = new TagInfoSuggestItem();
            SearchTagInfoSuggestRsp.cache_suggestList.add(item);
        }

        // An absent tag 0 returns the prototype passed in.
        this.suggestList = ((ArrayList)stream.read(SearchTagInfoSuggestRsp.cache_suggestList, 0, false));
        this.totalPages = stream.read(this.totalPages, 1, false);
        this.totalRecords = stream.read(this.totalRecords, 2, false);
    }
}
