/*
 * Holds an int tag_id, a tag_name and an int tag_type under JCE tags 0, 1 and 2, and leaves out
 * zero ints and a null name when writing.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TagBaseInfo extends JceStruct {
    public int tag_id;
    public String tag_name;
    public int tag_type;

    public TagBaseInfo() {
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
        // Each current int is passed as the fallback, so a missing tag keeps 0; for example, a
        // struct written with tag_type 0 reads back with tag_type 0.
        this.tag_id = in.read(this.tag_id, 0, false);
        this.tag_name = in.readString(1, false);
        this.tag_type = in.read(this.tag_type, 2, false);
    }
}
