/*
 * Encodes a first-jump entry of id, url and extra info at tags 0 to 2, all optional. writeTo drops
 * a zero id or null strings, and readFrom requires no tag.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TFirstJumpInfo extends JceStruct {


    /**
    * 一跳Id
    */
    public int jumpId;

    /**
    * 一跳url
    */
    public String jumpUrl;

    /**
    *扩展信息
    */
    public String extInfo;



    public TFirstJumpInfo() {
        jumpId = 0;
        jumpUrl = "";
        extInfo = "";
    }



    public void writeTo(JceOutputStream _os) {
        if (0 != jumpId) {
            _os.write(jumpId, 0);
        }
        if (null != jumpUrl) {
            _os.write(jumpUrl, 1);
        }
        if (null != extInfo) {
            _os.write(extInfo, 2);
        }
    }


    public void readFrom(JceInputStream _is) {
        // The current jumpId is passed as the fallback, so an absent tag 0 leaves the
        // constructor's 0.
        jumpId = _is.read(jumpId, 0, false);
        jumpUrl = _is.readString(1, false);
        extInfo = _is.readString(2, false);
    }


}
