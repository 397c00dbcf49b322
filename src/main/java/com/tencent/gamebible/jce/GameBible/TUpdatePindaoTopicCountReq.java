/*
 * Request carrying a map from Long keys to Integer counts (tag 0) and an int type (tag 1). Both
 * are written without checks and both are read with the required flag set. The map is decoded
 * against a shared one-entry sample map that the first readFrom creates.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class TUpdatePindaoTopicCountReq extends JceStruct
{
    static Map<Long, Integer> cache_mapTopicCount;
    public Map<Long, Integer> mapTopicCount;
    public int type;
    
    public TUpdatePindaoTopicCountReq()
    {
        this.mapTopicCount = null;
        this.type = 0;
    }
    
    public void writeTo(final JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.mapTopicCount, 0);
        jceOutputStream.write(this.type, 1);
    }
    
    public void readFrom(final JceInputStream jceInputStream) {
        if (com.tencent.gamebible.jce.GameBible.TUpdatePindaoTopicCountReq.cache_mapTopicCount == null) {
            com.tencent.gamebible.jce.GameBible.TUpdatePindaoTopicCountReq.cache_mapTopicCount = new HashMap<Long, Integer>();
            final Long n = 0L;
            final Integer n2 = 0;
            // The sample entry, 0L mapped to 0, only fixes the key and value types used to decode
            // tag 0.
            com.tencent.gamebible.jce.GameBible.TUpdatePindaoTopicCountReq.cache_mapTopicCount.put(n, n2);
        }
        this.mapTopicCount = (Map<Long, Integer>)jceInputStream.read(com.tencent.gamebible.jce.GameBible.TUpdatePindaoTopicCountReq.cache_mapTopicCount, 0, true);
        this.type = jceInputStream.read(this.type, 1, true);
    }
}
