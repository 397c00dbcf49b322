/*
 * Links a TPictextInfo to comment_text, to_type, to_text, comment_time and comment_id. All six
 * tags are written unconditionally and read as required, so every field must be present in the
 * stream.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class MyComment extends JceStruct
{
    static TPictextInfo cache_pictext_info;

    public TPictextInfo pictext_info = null;

    public String comment_text = "";

    public int to_type = 0;

    public String to_text = "";

    public long comment_time = 0L;

    public long comment_id = 0L;

    public void writeTo(JceOutputStream _os) {
        _os.write(this.pictext_info, 0);
        _os.write(this.comment_text, 1);
        _os.write(this.to_type, 2);
        _os.write(this.to_text, 3);
        _os.write(this.comment_time, 4);
        _os.write(this.comment_id, 5);
    }

    public void readFrom(JceInputStream _is)
    {
        // A single TPictextInfo is kept in a static field as the decode template for tag 0 and is
        // shared by all instances.
        if (cache_pictext_info == null) {
            cache_pictext_info = new TPictextInfo();
        }
        this.pictext_info = ((TPictextInfo)_is.read(cache_pictext_info, 0, true));

        this.comment_text = _is.readString(1, true);

        this.to_type = _is.read(this.to_type, 2, true);

        this.to_text = _is.readString(3, true);

        this.comment_time = _is.read(this.comment_time, 4, true);

        this.comment_id = _is.read(this.comment_id, 5, true);
    }
}
