/*
 * Sends a list of game ids at tag 0, which writeTo always writes and readFrom requires.
 */
package com.tencent.gamebible.jce.GameProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * 游戏简要信息请求
 */
public final class TGetGameBriefInfoReq extends JceStruct {

    /**
     * Holds one Long 0 purely as a type sample, so the stream decodes the elements of tag 0 as
     * longs; built once on the first read and shared by every instance.
     */
    static ArrayList<Long> cache_gameIdList;
    // 游戏id列表
    public ArrayList<Long> gameIdList = null;

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.gameIdList, 0);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (null == cache_gameIdList) {
            cache_gameIdList = new ArrayList<Long>();
            long gameId = 0l;
            cache_gameIdList.add(gameId);
        }
        this.gameIdList = (ArrayList) jceInputStream.read(cache_gameIdList, 0, true);
    }
}
