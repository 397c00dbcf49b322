/*
 * Wraps a list of long values as the single required tag 0 of a JCE request: writeTo always emits
 * it, and readFrom demands it.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TRecoverPindaoReq extends JceStruct
{
    static ArrayList<Long> cache_vec_data;
    public ArrayList<Long> vec_data = null;

    @Override
    public void writeTo(JceOutputStream jceos)
    {
        jceos.write(this.vec_data, 0);
    }

    @Override
    public void readFrom(JceInputStream jceis)
    {
        // The one-element prototype list, holding 0L, only tells the decoder that the elements are
        // longs; it is built on the first decode and shared by all instances after that.
        if (null == cache_vec_data)
        {
            cache_vec_data = new ArrayList<Long>();
            long _e0 = 0l;
            cache_vec_data.add(_e0);
        }
        this.vec_data = (ArrayList<Long>) jceis.read(cache_vec_data, 0, true);

    }

}
