/*
 * Sends the complete reordered list of game ids at tag 0, always written and required on decode.
 */
package com.tencent.gamebible.jce.GameProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * 重置经过排序后的游戏列表
 */
public final class TSetSortedFollowGameListReq extends JceStruct {

    /**
     * Holds a single Long 0 only as a type sample so tag 0 decodes as a list of longs; created on
     * the first read and shared across instances.
     */
    static ArrayList<Long> cache_vecGameId;
    //重置后的所有关注游戏排序
    public ArrayList<Long> vecGameId = null;

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.vecGameId, 0);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (null == cache_vecGameId) {
            cache_vecGameId = new ArrayList<Long>();
            long gameId = 0l;
            cache_vecGameId.add(gameId);
        }
        this.vecGameId = (ArrayList) jceInputStream.read(cache_vecGameId, 0, true);
    }
}
