/*
 * Returns a list of TGameSimpleInfo at tag 0, always written and required when decoded.
 */
package com.tencent.gamebible.jce.GameProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * 获取热门推荐手游列表
 */
public final class TGetHotRecommendGameListRsp extends JceStruct {

    /**
     * One-element list created on the first decode and reused afterwards; its TGameSimpleInfo
     * entry only tells the stream which struct to build for each element.
     */
    static ArrayList<TGameSimpleInfo> cache_gameInfoList;
    // 游戏信息列表
    public ArrayList<TGameSimpleInfo> gameInfoList = null;

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.gameInfoList, 0);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (null == cache_gameInfoList) {
            cache_gameInfoList = new ArrayList<TGameSimpleInfo>();
            TGameSimpleInfo info = new TGameSimpleInfo();
            cache_gameInfoList.add(info);
        }
        this.gameInfoList = (ArrayList) jceInputStream.read(cache_gameInfoList, 0, true);
    }
}
