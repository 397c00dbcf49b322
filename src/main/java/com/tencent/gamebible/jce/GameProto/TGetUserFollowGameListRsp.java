/*
 * Returns the followed-game list as TFollowGameSimpleInfo entries at tag 0, always written and
 * required on decode.
 */
package com.tencent.gamebible.jce.GameProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * 获取某个用户关注的游戏手游列表回复
 */
public final class TGetUserFollowGameListRsp extends JceStruct {

    /**
     * One-element template list made on the first read and reused by every later one; its entry
     * only tells the stream which struct to build per element.
     */
    static ArrayList<TFollowGameSimpleInfo> cache_gameList;
    public ArrayList<TFollowGameSimpleInfo> gameList = null;        // 关注列表

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.gameList, 0);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (null == cache_gameList) {
            cache_gameList = new ArrayList<TFollowGameSimpleInfo>();
            TFollowGameSimpleInfo info = new TFollowGameSimpleInfo();
            cache_gameList.add(info);
        }
        this.gameList = (ArrayList) jceInputStream.read(cache_gameList, 0, true);
    }
}
