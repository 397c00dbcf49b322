/*
 * Holds a required long uid at tag 0 and optional name and face strings at tags 1 and 2. The uid
 * is always written and must be present on read, while the strings are skipped when null.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class OwnerInfoForPopRank extends JceStruct
{
    public long uid = 0L;

    public String name = "";

    public String face = "";

    public void writeTo(JceOutputStream _os) {
        _os.write(this.uid, 0);
        if (this.name != null) {
            _os.write(this.name, 1);
        }

        if (this.face != null)
            _os.write(this.face, 2);
    }

    public void readFrom(JceInputStream _is)
    {
        this.uid = _is.read(this.uid, 0, true);

        this.name = _is.readString(1, false);

        this.face = _is.readString(2, false);
    }
}
