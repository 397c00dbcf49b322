/*
 * Sends one face string at JCE tag 1, not 0. writeTo and readFrom both use tag 1, and the read
 * requires it.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodySetUserFaceReq extends JceStruct {
    public String face = "";

    public TBodySetUserFaceReq() {
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(this.face, 1);
    }

    public void readFrom(JceInputStream jceinputstream) {
        this.face = jceinputstream.readString(1, true);
    }
}
