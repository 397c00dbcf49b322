/*
 * Sends a list of user ids to follow at optional tag 0, leaving it out of the output when the list
 * is null.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
*关注用户请求
*/
public final class TFollowUserReq extends JceStruct {


    /**
    * 用户列表
    */
    public ArrayList<Long> uidList;



    public TFollowUserReq() {
        uidList = null;
    }



    public void writeTo(JceOutputStream _os) {
        if (null != uidList) {
            _os.write(uidList, 0);
        }
    }

    static ArrayList<Long> cache_uidList;

    public void readFrom(JceInputStream _is) {
        // This shared template's Long element gives the decoder the element type. It is built on
        // the first read.
        if (null == cache_uidList) {
            cache_uidList = new ArrayList<Long>();
            Long _elem = 0L;
            cache_uidList.add(_elem);
        }
        uidList = (ArrayList<Long>) _is.read(cache_uidList, 0, false);
    }


}
