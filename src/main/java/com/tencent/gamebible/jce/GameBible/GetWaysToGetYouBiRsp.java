/*
 * Holds an int count and a map from Integer keys to YouBiGetTips, both under optional tags. A zero
 * count or a null map is not written, and readFrom decodes the map against a shared one-entry
 * template.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class GetWaysToGetYouBiRsp extends JceStruct
{
    static Map<Integer, YouBiGetTips> cache_mapResult;
    public int count = 0;

    public Map<Integer, YouBiGetTips> mapResult = null;

    public void writeTo(JceOutputStream _os)
    {
        if (this.count != 0) {
            _os.write(this.count, 0);
        }

        if (this.mapResult != null)
            _os.write(this.mapResult, 1);
    }

    public void readFrom(JceInputStream _is)
    {
        this.count = _is.read(this.count, 0, false);

        // The template pairs key 0 with an empty YouBiGetTips so the reader learns both the key
        // and value types; it is built only once.
        if (cache_mapResult == null) {
            cache_mapResult = new HashMap();
            Integer localInteger = Integer.valueOf(0);
            YouBiGetTips localYouBiGetTips = new YouBiGetTips();
            cache_mapResult.put(localInteger, localYouBiGetTips);
        }

        this.mapResult = ((Map)_is.read(cache_mapResult, 1, false));
    }
}
