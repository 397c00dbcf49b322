/*
 * Response mapping each pindao id to a TPindaoDataItem, sent as a map at tag 0 and read as
 * required.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class TGetPindaoDataRsp extends JceStruct {
    /**
     * A template map with one entry, a Long key and an empty TPindaoDataItem, that gives the
     * decoder both the key and value types. It is built once and shared.
     */
    static Map<Long, TPindaoDataItem> cache_mapData;
    public Map<Long, TPindaoDataItem> mapData = null;

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.mapData, 0);
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_mapData == null) {
            cache_mapData = new HashMap();
            cache_mapData.put(Long.valueOf(0), new TPindaoDataItem());
        }
        this.mapData = (Map) jceInputStream.read(cache_mapData, 0, true);
    }
}
