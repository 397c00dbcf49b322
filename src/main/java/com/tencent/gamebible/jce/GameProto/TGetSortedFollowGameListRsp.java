/*
 * Pairs a result code at tag 0 with a list of TFollowGameInfo at tag 1; both are always written
 * and both are required when decoded, read in that order.
 */
package com.tencent.gamebible.jce.GameProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetSortedFollowGameListRsp extends JceStruct {

    /**
     * Template list holding one TFollowGameInfo, created on the first read, shared across
     * instances and used only as the element template for tag 1.
     */
    static ArrayList<TFollowGameInfo> cache_followGameList;
    // 结果码
    public int result = 0;
    // 游戏列表
    public ArrayList<TFollowGameInfo> followGameList = null;

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.result, 0);
        jceOutputStream.write(this.followGameList, 1);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.result = jceInputStream.read(this.result, 0, true);

        if (null == cache_followGameList) {
            cache_followGameList = new ArrayList<TFollowGameInfo>();
            TFollowGameInfo info = new TFollowGameInfo();
            cache_followGameList.add(info);
        }
        this.followGameList = (ArrayList) jceInputStream.read(cache_followGameList, 1, true);
    }
}
