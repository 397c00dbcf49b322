/*
 * Sends a list of game ids to follow at optional tag 0. A null list is simply not written.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
*关注游戏请求
*/
public final class TFollowGameReq extends JceStruct {


    /**
    * 游戏列表
    */
    public ArrayList<Long> gameIdList;



    public TFollowGameReq() {
        gameIdList = null;
    }



    public void writeTo(JceOutputStream _os) {
        if (null != gameIdList) {
            _os.write(gameIdList, 0);
        }
    }

    static ArrayList<Long> cache_gameIdList;

    public void readFrom(JceInputStream _is) {
        // The one-element Long list is a shared type template for decoding tag 0, created on first
        // use.
        if (null == cache_gameIdList) {
            cache_gameIdList = new ArrayList<Long>();
            Long _elem = 0L;
            cache_gameIdList.add(_elem);
        }
        gameIdList = (ArrayList<Long>) _is.read(cache_gameIdList, 0, false);
    }


}
