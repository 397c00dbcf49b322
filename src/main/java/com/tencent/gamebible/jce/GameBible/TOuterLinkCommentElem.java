/*
 * Holds one outer-link comment: user_name, text, head_url and a long timestamp at tags 0 through
 * 3, all optional. writeTo skips null strings and a zero timestamp, and readFrom reads each tag
 * without requiring it.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TOuterLinkCommentElem extends JceStruct {
    public String user_name = "";
    public String text = "";
    public String head_url = "";
    public long timestamp = 0L;

    public void writeTo(JceOutputStream stream) {
        if (this.user_name != null)
            stream.write(this.user_name, 0);
        if (this.text != null)
            stream.write(this.text, 1);
        if (this.head_url != null)
            stream.write(this.head_url, 2);
        if (this.timestamp != 0L)
            stream.write(this.timestamp, 3);
    }

    public void readFrom(JceInputStream stream) {
        this.user_name = stream.readString(0, false);
        this.text = stream.readString(1, false);
        this.head_url = stream.readString(2, false);
        // A missing tag 3 leaves timestamp at its current value, which is 0L for a new object.
        this.timestamp = stream.read(this.timestamp, 3, false);
    }
}
