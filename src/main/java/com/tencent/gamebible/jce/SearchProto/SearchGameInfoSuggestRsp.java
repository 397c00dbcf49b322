/*
 * Returns a page of game suggestions as a GameInfoSuggestItem list at tag 0, with totalPages and
 * totalRecords at tags 1 and 2, all optional and omitted when null or zero.
 */
package com.tencent.gamebible.jce.SearchProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SearchGameInfoSuggestRsp extends JceStruct {
    /**
     * Static template list shared by all instances; readFrom fills it once with a single empty
     * item so the stream knows the element type when decoding tag 0.
     */
    static ArrayList<GameInfoSuggestItem> cache_suggestList;
    public ArrayList<GameInfoSuggestItem> suggestList = null;
    public int totalPages = 0;
    public int totalRecords = 0;

    public SearchGameInfoSuggestRsp() {
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.suggestList != null) {
            jceOutputStream.write(this.suggestList, 0);
        }
        if (this.totalPages != 0) {
            jceOutputStream.write(this.totalPages, 1);
        }
        if (this.totalRecords != 0) {
            jceOutputStream.write(this.totalRecords, 2);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_suggestList == null) {
            cache_suggestList = new ArrayList<>();
            cache_suggestList.add(new GameInfoSuggestItem());
        }
        this.suggestList = (ArrayList) jceInputStream.read(cache_suggestList, 0, false);
        // Both counts pass their current value as fallback for a missing tag.
        this.totalPages = jceInputStream.read(this.totalPages, 1, false);
        this.totalRecords = jceInputStream.read(this.totalRecords, 2, false);
    }
}
