/*
 * Carries the result code, the full game info, two flags and a list of tag briefs at tags 0 to 4.
 * The code and game info are always written and required; the list is written only when non-null
 * and the flags only when false, since true is their default. readFrom reads the tags in the same
 * order, using the two static fields as type templates.
 */
package com.tencent.gamebible.jce.GameProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * 获取游戏详情
 */

public final class TGetGameDetailRsp extends JceStruct {

    static TGameAllInfo cache_stGameAllInfo;
    static ArrayList<TTagBriefInfo> cache_popTagInfoList;
    // [必填] 错误号
    public int iResult = 0;
    // [必填] 游戏详情
    public TGameAllInfo stGameAllInfo = null;
    // 是否已关注
    public boolean isFollowed = true;
    // 常用标签
    public ArrayList<TTagBriefInfo> popTagInfoList = null;
    // 是否签约
    public boolean isSigned = true;

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iResult, 0);
        jceOutputStream.write(this.stGameAllInfo, 1);

        // Example: isFollowed false is written as tag 2; true is left out, and a reader decoding
        // into a fresh object keeps the initializer's true.
        if (true != this.isFollowed) {
            jceOutputStream.write(this.isFollowed, 2);
        }

        if (null != this.popTagInfoList) {
            jceOutputStream.write(this.popTagInfoList, 3);
        }

        if (true != this.isSigned) {
            jceOutputStream.write(this.isSigned, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.iResult = jceInputStream.read(this.iResult, 0, true);

        // Template for tag 1, created on the first read and shared by every instance afterwards.
        if (null == cache_stGameAllInfo) {
            cache_stGameAllInfo = new TGameAllInfo();
        }
        this.stGameAllInfo = (TGameAllInfo) jceInputStream.read(cache_stGameAllInfo, 1, true);

        this.isFollowed = jceInputStream.read(this.isFollowed, 2, false);

        if (null == cache_popTagInfoList) {
            cache_popTagInfoList = new ArrayList<TTagBriefInfo>();
            TTagBriefInfo info = new TTagBriefInfo();
            cache_popTagInfoList.add(info);
        }
        this.popTagInfoList = (ArrayList) jceInputStream.read(cache_popTagInfoList, 3, false);

        this.isSigned = jceInputStream.read(this.isSigned, 4, false);
    }
}
