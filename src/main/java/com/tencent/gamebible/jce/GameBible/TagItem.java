/*
 * Encodes tag_id, tag_name and tag_type as JCE tags 0, 1 and 2 with the same types and tags that
 * TagBaseInfo uses, so bytes written by one have the layout the other reads.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TagItem extends JceStruct {
    public int tag_id;
    public String tag_name;
    public int tag_type;

    public TagItem() {
        this.tag_id = 0;
        this.tag_name = "";
        this.tag_type = 0;
    }

    public void writeTo(JceOutputStream out) {
        if (this.tag_id != 0) {
            out.write(this.tag_id, 0);
        }
        if (this.tag_name != null) {
            out.write(this.tag_name, 1);
        }
        if (this.tag_type != 0) {
            out.write(this.tag_type, 2);
        }
    }

    public void readFrom(JceInputStream in) {
        // Every read here is optional, so an empty stream yields tag_id 0 and tag_type 0 from the
        // fallbacks.
        this.tag_id = in.read(this.tag_id, 0, false);
        this.tag_name = in.readString(1, false);
        this.tag_type = in.read(this.tag_type, 2, false);
    }
}
