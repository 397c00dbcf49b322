/*
 * Search result page with an optional list of question hits at tag 0 and the total page and record
 * counts at tags 1 and 2. A null list and zero counts are skipped on write, and on read the counts
 * default to their current values.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TSearchQuestionRsp extends JceStruct
{
    static ArrayList<TSearchQuestionInfo> cache_itemList;
    public ArrayList<TSearchQuestionInfo> itemList = null;
    public int totalPages = 0;
    public int totalRecords = 0;

    @Override
    public void writeTo(JceOutputStream jceos)
    {
        if (null != this.itemList)
        {
            jceos.write(this.itemList, 0);
        }
        if (0 != this.totalPages)
        {
            jceos.write(this.totalPages, 1);
        }
        if (0 != this.totalRecords)
        {
            jceos.write(this.totalRecords, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream jceis)
    {
        // The list prototype holds one empty TSearchQuestionInfo so the decoder can build elements
        // of that type; it is static and created only on the first decode.
        if (null == cache_itemList)
        {
            cache_itemList = new ArrayList<TSearchQuestionInfo>();
            TSearchQuestionInfo _e0 = new TSearchQuestionInfo();
            cache_itemList.add(_e0);
        }
        this.itemList = (ArrayList<TSearchQuestionInfo>) jceis.read(cache_itemList, 0, false);

        this.totalPages = jceis.read(this.totalPages, 1, false);

        this.totalRecords = jceis.read(this.totalRecords, 2, false);

    }

}
