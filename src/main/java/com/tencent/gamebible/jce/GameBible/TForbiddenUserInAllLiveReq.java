/*
 * Carries the id of the user to mute across all live rooms. The id is written unconditionally and
 * required as tag 0.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TForbiddenUserInAllLiveReq extends JceStruct {


    /**
    * 被禁言的用户ID
    */
    public long userId;



    public TForbiddenUserInAllLiveReq() {
        userId = 0L;
    }



    public void writeTo(JceOutputStream _os) {
        _os.write(userId, 0);
    }


    public void readFrom(JceInputStream _is) {
        userId = _is.read(userId, 0, true);
    }


}
