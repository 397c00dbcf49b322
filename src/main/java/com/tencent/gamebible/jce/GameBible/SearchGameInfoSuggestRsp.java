/*
 * Carries one page of game-info suggestions and two paging totals as a JCE struct on tags 0 to 2.
 * writeTo and readFrom must use the same tag for each field. readFrom first builds a shared
 * prototype list that tells the decoder which element type to create.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SearchGameInfoSuggestRsp extends JceStruct {
    /**
     * Prototype list with one empty item, created once on the first read and shared by all
     * instances; only its element type matters to the decoder.
     */
    static ArrayList<GameInfoSuggestItem> cache_suggestList;
    public ArrayList<GameInfoSuggestItem> suggestList = null;
    public int totalPages = 0;
    public int totalRecords = 0;

    public SearchGameInfoSuggestRsp() {
    }

    public void writeTo(JceOutputStream stream) {
        // A null list and zero counts are left out of the stream.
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
        if(SearchGameInfoSuggestRsp.cache_suggestList == null) {
            SearchGameInfoSuggestRsp.cache_suggestList = new ArrayList();
            GameInfoSuggestItem item = new GameInfoSuggestItem();
            SearchGameInfoSuggestRsp.cache_suggestList.add(item);
        }

        this.suggestList = ((ArrayList)stream.read(SearchGameInfoSuggestRsp.cache_suggestList, 0, false));
        // For an absent tag the reader returns the value passed in, so a fresh object reads back
        // 0.
        this.totalPages = stream.read(this.totalPages, 1, false);
        this.totalRecords = stream.read(this.totalRecords, 2, false);
    }
}
