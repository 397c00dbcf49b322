/*
 * Encodes a mute request as a user id at tag 0 and a mute type at tag 1. Both are always written
 * and both are required on read, so a type of 0 is still sent.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGQAForbiddenUserReq extends JceStruct {


    /**
    *被禁言的用户ID
    */
    public long uid;

    /**
    * 禁言类型
    */
    public int type;



    public TGQAForbiddenUserReq() {
        uid = 0L;
        type = 0;
    }



    public void writeTo(JceOutputStream _os) {
        _os.write(uid, 0);

        _os.write(type, 1);

    }


    public void readFrom(JceInputStream _is) {
        uid = _is.read(uid, 0, true);

        type = _is.read(type, 1, true);

    }


}
