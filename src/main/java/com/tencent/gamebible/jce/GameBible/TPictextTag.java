/*
 * Converts a tag entry to and from JCE: id, name, gameid and source on tags 0 to 3, all optional
 * and read in the order they are written.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TPictextTag extends JceStruct {
    public long gameid = 0;
    public int id = 0;
    public String name = "";
    public int source = 0;

    public void writeTo(JceOutputStream _os) {
        // Zero numbers are skipped on write. On read, the current field value is the fallback, so
        // an omitted 0 round-trips unchanged.
        if (this.id != 0) {
            _os.write(this.id, 0);
        }
        if (this.name != null) {
            _os.write(this.name, 1);
        }
        if (this.gameid != 0) {
            _os.write(this.gameid, 2);
        }
        if (this.source != 0) {
            _os.write(this.source, 3);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.id = _is.read(this.id, 0, false);
        this.name = _is.readString(1, false);
        this.gameid = _is.read(this.gameid, 2, false);
        this.source = _is.read(this.source, 3, false);
    }
}
