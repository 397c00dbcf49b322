/*
 * Stores a long tagId with tagName and showText strings under JCE tags 0, 1 and 2, in that tag
 * order regardless of the order the fields are declared.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TagInfoItem extends JceStruct {
    public String showText;
    public long tagId;
    public String tagName;

    public TagInfoItem() {
        this.tagId = 0;
        this.tagName = "";
        this.showText = "";
    }

    public void writeTo(JceOutputStream out) {
        // A tagId of 0 is not written and the reader's fallback restores 0, so a stored 0 cannot
        // be told apart from an absent tag.
        if (this.tagId != 0) {
            out.write(this.tagId, 0);
        }
        if (this.tagName != null) {
            out.write(this.tagName, 1);
        }
        if (this.showText != null) {
            out.write(this.showText, 2);
        }
    }

    public void readFrom(JceInputStream in) {
        this.tagId = in.read(this.tagId, 0, false);
        this.tagName = in.readString(1, false);
        this.showText = in.readString(2, false);
    }
}
