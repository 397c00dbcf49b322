/*
 * Returns a map from game id to TGameSimpleInfo at tag 0, always written and required on read.
 */
package com.tencent.gamebible.jce.GameProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class TGetGameBriefInfoRsp extends JceStruct {

    /**
     * Sample map with a single entry, key 0 and an empty TGameSimpleInfo, from which the stream
     * takes the key and value types when decoding tag 0; created on the first read and then
     * shared.
     */
    static Map<Long, TGameSimpleInfo> cache_gameInfoList;
    // 游戏id到游戏简要信息的映射
    public Map<Long, TGameSimpleInfo> gameInfoList = null;

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.gameInfoList, 0);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (null == cache_gameInfoList) {
            cache_gameInfoList = new HashMap<Long, TGameSimpleInfo>();
            long gameId = 0l;
            TGameSimpleInfo info = new TGameSimpleInfo();
            cache_gameInfoList.put(gameId, info);
        }
        this.gameInfoList = (Map) jceInputStream.read(cache_gameInfoList, 0, true);
    }
}
