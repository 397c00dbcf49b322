/*
 * Holds a result code, a list of TFollowGameInfo and a context string at tags 0, 1 and 2. Every
 * field is written unconditionally and read as required, in the same ascending tag order.
 */
package com.tencent.gamebible.jce.GameProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetFollowGameListRsp extends JceStruct {

    /**
     * One-element template list created on the first decode and reused by all instances; its
     * single TFollowGameInfo only serves as the element template for tag 1.
     */
    static ArrayList<TFollowGameInfo> cache_followGameList;
    // 结果码
    public int result = 0;
    // 游戏列表
    public ArrayList<TFollowGameInfo> followGameList = null;
    // 上下文参数
    public String context = "";

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.result, 0);
        jceOutputStream.write(this.followGameList, 1);
        jceOutputStream.write(this.context, 2);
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

        this.context = jceInputStream.readString(2, true);
    }
}
