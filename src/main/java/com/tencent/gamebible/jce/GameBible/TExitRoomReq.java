/*
 * Carries one room id, tvId, as JCE tag 0. writeTo always writes it, and readFrom requires it.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
* 退出房间所需要的字段
*/
public final class TExitRoomReq extends JceStruct {


    /**
    *房间的id
    */
    public long tvId;



    public TExitRoomReq() {
        tvId = 0L;
    }



    public void writeTo(JceOutputStream _os) {
        _os.write(tvId, 0);
    }


    public void readFrom(JceInputStream _is) {
        tvId = _is.read(tvId, 0, true);
    }


}
