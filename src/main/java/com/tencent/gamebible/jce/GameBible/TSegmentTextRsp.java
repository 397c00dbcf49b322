/*
 * Reply holding a required list of TPictextTag at tag 0, which writeTo always emits.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TSegmentTextRsp extends JceStruct
{
    static ArrayList<TPictextTag> cache_vecTagList;
    public ArrayList<TPictextTag> vecTagList = null;

    @Override
    public void writeTo(JceOutputStream jceos)
    {
        jceos.write(this.vecTagList, 0);
    }

    @Override
    public void readFrom(JceInputStream jceis)
    {
        // A one-element list holding an empty TPictextTag tells the decoder the element type; it
        // is static, built once, and reused by every later decode.
        if (null == cache_vecTagList)
        {
            cache_vecTagList = new ArrayList<TPictextTag>();
            TPictextTag _e0 = new TPictextTag();
            cache_vecTagList.add(_e0);
        }
        this.vecTagList = (ArrayList<TPictextTag>) jceis.read(cache_vecTagList, 0, true);

    }

}
