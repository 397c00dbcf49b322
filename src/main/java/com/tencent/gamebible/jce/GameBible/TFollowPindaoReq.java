/*
 * Holds the single channel id for a follow or unfollow request, written and required as JCE tag 0.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
*关注/取消关注频道请求
*/
public final class TFollowPindaoReq extends JceStruct {


    /**
    * 频道Id
    */
    public long pindaoId;



    public TFollowPindaoReq() {
        pindaoId = 0L;
    }



    public void writeTo(JceOutputStream _os) {
        _os.write(pindaoId, 0);
    }


    public void readFrom(JceInputStream _is) {
        pindaoId = _is.read(pindaoId, 0, true);
    }


}
