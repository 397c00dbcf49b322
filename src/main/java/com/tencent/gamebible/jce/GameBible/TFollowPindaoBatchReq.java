/*
 * Carries the channel id list for a batch follow or unfollow at tag 0. writeTo writes it without a
 * null check, and readFrom requires it.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
*批量关注/取消关注频道请求
*/
public final class TFollowPindaoBatchReq extends JceStruct {


    /**
    * 频道Id列表
    */
    public ArrayList<Long> vecPindaoId;



    public TFollowPindaoBatchReq() {
        vecPindaoId = null;
    }



    public void writeTo(JceOutputStream _os) {
        _os.write(vecPindaoId, 0);
    }

    static ArrayList<Long> cache_vecPindaoId;

    public void readFrom(JceInputStream _is) {
        // This template list is built once so the stream knows tag 0 holds longs.
        if (null == cache_vecPindaoId) {
            cache_vecPindaoId = new ArrayList<Long>();
            Long _elem = 0L;
            cache_vecPindaoId.add(_elem);
        }
        vecPindaoId = (ArrayList<Long>) _is.read(cache_vecPindaoId, 0, true);
    }


}
