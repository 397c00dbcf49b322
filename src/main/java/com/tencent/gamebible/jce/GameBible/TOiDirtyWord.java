/*
 * Holds a word with its index and level. content is required at tag 0, while index and level at
 * tags 1 and 2 are written only when nonzero.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TOiDirtyWord extends JceStruct {
    public String content = "";
    public int index = 0;
    public int level = 0;

    public void writeTo(JceOutputStream stream) {
        stream.write(this.content, 0);
        if (this.index != 0)
            stream.write(this.index, 1);
        if (this.level != 0)
            stream.write(this.level, 2);
    }

    public void readFrom(JceInputStream stream) {
        this.content = stream.readString(0, true);
        // Absent tags keep the current value, so a fresh object decodes a missing index or level
        // as 0.
        this.index = stream.read(this.index, 1, false);
        this.level = stream.read(this.level, 2, false);
    }
}
