package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

/**
 * Returns a map from integer goods id to boolean at JCE tag 0; the map is written only when it is
 * non-null and is read as optional.
 */
public final class CheckIfUserBoughtGoodsRsp extends JceStruct {
    static Map<Integer, Boolean> cache_mapResult;
    public Map<Integer, Boolean> mapResult = null;

    public CheckIfUserBoughtGoodsRsp() {
    }

    public void writeTo(JceOutputStream _os) {
        if(this.mapResult != null) {
            _os.write(this.mapResult, 0);
        }

    }

    public void readFrom(JceInputStream _is) {
        // The static template is built lazily on the first decode and shared across instances, and
        // its one 0 to false entry only gives the stream the key and value types.
        if (cache_mapResult == null) {
            cache_mapResult = new HashMap();
            Integer key = Integer.valueOf(0);
            Boolean value = Boolean.valueOf(false);
            cache_mapResult.put(key, value);
        }

        this.mapResult = (Map)_is.read(cache_mapResult, 0, false);
    }
}
