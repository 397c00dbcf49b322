/*
 * Describes one tag entry: an int tag_id, a tag_name string, an is_select flag and an int group_id
 * under tags 0 to 3, all optional. writeTo drops zero ints, a null name and a false flag. For
 * example, tag_id 4, is_select false and group_id 2 write tags 0 and 3, plus tag 1 when the name
 * is non-null.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TTagItem extends JceStruct {
    public int tag_id = 0;
    public String tag_name = "";
    public boolean is_select = false;
    public int group_id = 0;

    public TTagItem() {
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        if (this.tag_id != 0) {
            jceoutputstream.write(this.tag_id, 0);
        }
        if (this.tag_name != null) {
            jceoutputstream.write(this.tag_name, 1);
        }
        if (this.is_select) {
            jceoutputstream.write(this.is_select, 2);
        }
        if (this.group_id != 0) {
            jceoutputstream.write(this.group_id, 3);
        }
    }

    public void readFrom(JceInputStream jceinputstream) {
        this.tag_id = jceinputstream.read(this.tag_id, 0, false);
        this.tag_name = jceinputstream.readString(1, false);
        this.is_select = jceinputstream.read(this.is_select, 2, false);
        this.group_id = jceinputstream.read(this.group_id, 3, false);
    }
}
