/*
 * Request carrying a channel id and a status under tags 0 and 1, which are always written and
 * required on read. It also carries an optional map from Integer keys to String values under tag
 * 2. A static one-entry sample map, built on the first readFrom and shared by all instances, gives
 * the stream the key and value types for tag 2.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class TUpdatePindaoTitleReq extends JceStruct
{
    static Map<Integer, String> cache_mapData;
    public long lPindaoId;
    public int iStatus;
    public Map<Integer, String> mapData;
    
    public TUpdatePindaoTitleReq()
    {
        this.lPindaoId = 0L;
        this.iStatus = 0;
        this.mapData = null;
    }
    
    public void writeTo(final JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lPindaoId, 0);
        jceOutputStream.write(this.iStatus, 1);
        // A null map leaves tag 2 out of the output, and the optional read on the other side
        // accepts its absence.
        if (this.mapData != null) {
            jceOutputStream.write(this.mapData, 2);
        }
    }
    
    public void readFrom(final JceInputStream jceInputStream) {
        this.lPindaoId = jceInputStream.read(this.lPindaoId, 0, true);
        this.iStatus = jceInputStream.read(this.iStatus, 1, true);
        if (com.tencent.gamebible.jce.GameBible.TUpdatePindaoTitleReq.cache_mapData == null) {
            com.tencent.gamebible.jce.GameBible.TUpdatePindaoTitleReq.cache_mapData = new HashMap<Integer, String>();
            final Integer n = 0;
            final String s = "";
            com.tencent.gamebible.jce.GameBible.TUpdatePindaoTitleReq.cache_mapData.put(n, s);
        }
        this.mapData = (Map<Integer, String>)jceInputStream.read(com.tencent.gamebible.jce.GameBible.TUpdatePindaoTitleReq.cache_mapData, 2, false);
    }
}
