/*
 * One suggestion entry: a numeric id and a name on tags 0 and 1, both always written and both
 * required on read.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SuggestItem extends JceStruct {
    public long itemId;
    public String name;

    public SuggestItem() {
        this.itemId = 0L;
        this.name = "";
    }

    public void writeTo(JceOutputStream stream) {
        stream.write(this.itemId, 0);
        stream.write(this.name, 1);
    }

    public void readFrom(JceInputStream stream) {
        // A missing id or name makes decoding fail instead of keeping the defaults.
        this.itemId = stream.read(this.itemId, 0, true);
        this.name = stream.readString(1, true);
    }
}
