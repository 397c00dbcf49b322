/*
 * Holds a long tag_id at tag 0 and tag_name at tag 1. A zero id or null name is not written, and
 * an absent tag 0 leaves the current id on read.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class HotTagItem extends JceStruct
{
    public long tag_id = 0L;

    public String tag_name = "";

    public void writeTo(JceOutputStream _os) {
        if (this.tag_id != 0L) {
            _os.write(this.tag_id, 0);
        }

        if (this.tag_name != null)
            _os.write(this.tag_name, 1);
    }

    public void readFrom(JceInputStream _is)
    {
        this.tag_id = _is.read(this.tag_id, 0, false);

        this.tag_name = _is.readString(1, false);
    }
}
