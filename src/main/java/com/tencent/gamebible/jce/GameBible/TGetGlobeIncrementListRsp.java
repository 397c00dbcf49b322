/*
 * Paged response with a required next-index cursor at tag 0, a required list of
 * TPindaoIncrementListItem at tag 1 and an optional single TPindaoIncrementListItem at tag 2. The
 * list and the lone struct share an item type, but each has its own static template built lazily
 * in readFrom.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetGlobeIncrementListRsp extends JceStruct
{
    static TPindaoIncrementListItem cache_authorPindao;
    static ArrayList<TPindaoIncrementListItem> cache_vecData;
    public int iNextIndex = 0;
    public ArrayList<TPindaoIncrementListItem> vecData = null;
    public TPindaoIncrementListItem authorPindao = null;

    public TGetGlobeIncrementListRsp()
    {
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(iNextIndex, 0);
        // vecData has no null check, so it should be set before encoding; authorPindao is the only
        // field that may stay null.
        jceoutputstream.write(vecData, 1);
        if (authorPindao != null)
            jceoutputstream.write(authorPindao, 2);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        iNextIndex = jceinputstream.read(iNextIndex, 0, true);
        if (cache_vecData == null)
        {
            cache_vecData = new ArrayList();
            TPindaoIncrementListItem tpindaoincrementlistitem = new TPindaoIncrementListItem();
            cache_vecData.add(tpindaoincrementlistitem);
        }
        vecData = (ArrayList)jceinputstream.read(cache_vecData, 1, true);
        // A single shared TPindaoIncrementListItem is the type template for the optional tag 2
        // struct.
        if (cache_authorPindao == null)
            cache_authorPindao = new TPindaoIncrementListItem();
        authorPindao = (TPindaoIncrementListItem)jceinputstream.read(cache_authorPindao, 2, false);
    }
}
