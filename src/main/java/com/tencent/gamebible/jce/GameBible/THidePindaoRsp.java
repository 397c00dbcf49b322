/*
 * Response holding a map from long keys to int values under JCE tag 0. The map is written
 * unconditionally and is required on read.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class THidePindaoRsp extends JceStruct {

    /**
     * Sample map shared by all instances, with a single entry from 0 to 0. Its Long key and
     * Integer value tell the decoder the map's key and value types, and it is built on the first
     * read.
     */
    static Map<Long, Integer> cache_map_data;
    public Map<Long, Integer> map_data;

    public THidePindaoRsp() {
        this.map_data = null;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.map_data, 0);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_map_data == null) {
            cache_map_data = new HashMap();
            cache_map_data.put(Long.valueOf(0L), Integer.valueOf(0));
        }
        this.map_data = (Map) _is.read(cache_map_data, 0, true);
    }
}
