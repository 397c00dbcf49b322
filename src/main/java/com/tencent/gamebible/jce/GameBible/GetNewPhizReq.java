/*
 * Requests phiz data using a timestamp, type, start, num and appVer at JCE tags 0 to 4, all of
 * them optional: the writer drops zero numbers and a null appVer, and the reader accepts any of
 * them missing.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetNewPhizReq extends JceStruct {
    public int timestamp = 0;
    public int type = 0;
    public int start = 0;
    public int num = 0;
    public String appVer = "";

    public GetNewPhizReq() {
    }

    public void writeTo(JceOutputStream _os) {
        // Zero values are skipped. For example, if every int is 0 except num = 10, only tag 3 is
        // written, plus tag 4 if appVer is non-null.
        if(this.timestamp != 0) {
            _os.write(this.timestamp, 0);
        }

        if(this.type != 0) {
            _os.write(this.type, 1);
        }

        if(this.start != 0) {
            _os.write(this.start, 2);
        }

        if(this.num != 0) {
            _os.write(this.num, 3);
        }

        if(this.appVer != null) {
            _os.write(this.appVer, 4);
        }

    }

    public void readFrom(JceInputStream _is) {
        this.timestamp = _is.read(this.timestamp, 0, false);
        this.type = _is.read(this.type, 1, false);
        this.start = _is.read(this.start, 2, false);
        this.num = _is.read(this.num, 3, false);
        this.appVer = _is.readString(4, false);
    }
}
