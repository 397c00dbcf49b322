/*
 * Returns a list of MainMyGameInfo at tag 0, written only when non-null and read as optional.
 */
package com.tencent.gamebible.jce.GameProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TMainMyGameRsp extends JceStruct {

    /**
     * Template list with one MainMyGameInfo, created on the first decode and shared by all
     * instances, serving only as the element template.
     */
    static ArrayList<MainMyGameInfo> cache_list;
    //游戏列表
    public ArrayList<MainMyGameInfo> list = null;

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (null != this.list) {
            jceOutputStream.write(this.list, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (null == cache_list) {
            cache_list = new ArrayList<MainMyGameInfo>();
            MainMyGameInfo info = new MainMyGameInfo();
            cache_list.add(info);
        }
        this.list = (ArrayList) jceInputStream.read(cache_list, 0, false);
    }
}
