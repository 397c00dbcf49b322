/*
 * Encodes a tag entry of id, name and a selection flag under JCE tags 0 to 2, all of them optional
 * on read.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TTopicTagItem extends JceStruct
{
    public int tag_id;
    public String tag_name;
    public boolean is_select;
    
    public TTopicTagItem()
    {
        this.tag_id = 0;
        this.tag_name = "";
        // The flag defaults to true, and writeTo sends tag 2 only when the flag is false. A peer
        // decoding a message without tag 2 therefore keeps true.
        this.is_select = true;
    }
    
    public void writeTo(final JceOutputStream jceOutputStream) {
        if (this.tag_id != 0) {
            jceOutputStream.write(this.tag_id, 0);
        }
        if (this.tag_name != null) {
            jceOutputStream.write(this.tag_name, 1);
        }
        if (!this.is_select) {
            jceOutputStream.write(this.is_select, 2);
        }
    }
    
    /**
     * For an absent tag 2 the stream falls back to the passed value, which on a fresh instance is
     * true, matching the writer's omission of true.
     */
    public void readFrom(final JceInputStream jceInputStream) {
        this.tag_id = jceInputStream.read(this.tag_id, 0, false);
        this.tag_name = jceInputStream.readString(1, false);
        this.is_select = jceInputStream.read(this.is_select, 2, false);
    }
}
