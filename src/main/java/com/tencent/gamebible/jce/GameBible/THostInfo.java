/*
 * Holds an ip string and a port under JCE tags 0 and 1. Both are always written and both are
 * required when read, so a stream missing either fails to decode.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class THostInfo extends JceStruct {

    public String ip;
    public int port;

    public THostInfo() {
        this.ip = "";
        this.port = 0;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.ip, 0);
        _os.write(this.port, 1);
    }

    public void readFrom(JceInputStream _is) {
        this.ip = _is.readString(0, true);
        this.port = _is.read(this.port, 1, true);
    }
}
