/*
 * Returns one page of user suggestion items with total pages and total records on JCE tags 0 to 2.
 * readFrom builds a shared prototype list first so the list tag decodes into UserInfoSuggestItem
 * elements, then reads both counts.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SearchUserRsp extends JceStruct {
    /**
     * One-item prototype list, created on the first read and shared by every instance; it marks
     * the element type only.
     */
    static ArrayList<UserInfoSuggestItem> cache_itemList;
    public ArrayList<UserInfoSuggestItem> itemList;
    public int totalPages;
    public int totalRecords;

    public SearchUserRsp() {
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
        if(SearchUserRsp.cache_itemList == null) {
            SearchUserRsp.cache_itemList = new ArrayList();
            UserInfoSuggestItem item = new UserInfoSuggestItem();
            SearchUserRsp.cache_itemList.add(item);
        }

        // For an absent tag 0 the prototype passed in is returned; the totals keep their current
        // values when missing.
        this.itemList = ((ArrayList)stream.read(SearchUserRsp.cache_itemList, 0, false));
        this.totalPages = stream.read(this.totalPages, 1, false);
        this.totalRecords = stream.read(this.totalRecords, 2, false);
    }
}
