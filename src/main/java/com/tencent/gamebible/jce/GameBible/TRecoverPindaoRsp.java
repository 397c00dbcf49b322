/*
 * Wraps a map from long keys to int values as the single required tag 0; writeTo always emits it,
 * and readFrom decodes it against a prototype map.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class TRecoverPindaoRsp extends JceStruct
{
    static Map<Long, Integer> cache_map_data;
    public Map<Long, Integer> map_data = null;

    @Override
    public void writeTo(JceOutputStream jceos)
    {
        jceos.write(this.map_data, 0);
    }

    @Override
    public void readFrom(JceInputStream jceis)
    {
        // The single entry, 0L mapped to 0, exists so the decoder knows the key and value types;
        // the static map is built on the first decode and reused afterwards.
        if (null == cache_map_data)
        {
            cache_map_data = new HashMap<Long, Integer>();
            long _k0 = 0l;
            int _v0 = 0;
            cache_map_data.put(_k0, _v0);
        }
        this.map_data = (Map<Long, Integer>) jceis.read(cache_map_data, 0, true);

    }

}
