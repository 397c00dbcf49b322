/*
 * Encodes a pindao's id on tag 0 and its name on tag 1, both optional in both directions.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TPictextPindao extends JceStruct {
    public String name = "";
    public long pindao_id = 0;

    public void writeTo(JceOutputStream _os) {
        // A zero id is not written. readFrom passes the current value as the default, so a fresh
        // object reads it back as 0.
        if (this.pindao_id != 0) {
            _os.write(this.pindao_id, 0);
        }
        if (this.name != null) {
            _os.write(this.name, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.pindao_id = _is.read(this.pindao_id, 0, false);
        this.name = _is.readString(1, false);
    }
}
