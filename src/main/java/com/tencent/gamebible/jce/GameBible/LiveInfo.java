/*
 * Serializes tv_name, tv_icon, desc and play_name strings, an int praise_num, a long tv_id, a
 * stream_id string and an int status at tags 0 to 7. Every tag is optional: writeTo drops null
 * strings and zero numbers, and readFrom reads each tag with isRequire false.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class LiveInfo extends JceStruct
{
    public String tv_name = "";
    public String tv_icon = "";
    public String desc = "";
    public String play_name = "";

    public int praise_num = 0;

    public long tv_id = 0L;

    public String stream_id = "";

    public int status = 0;

    public void writeTo(JceOutputStream _os) {
        if (this.tv_name != null) {
            _os.write(this.tv_name, 0);
        }

        if (this.tv_icon != null) {
            _os.write(this.tv_icon, 1);
        }

        if (this.desc != null) {
            _os.write(this.desc, 2);
        }

        if (this.play_name != null) {
            _os.write(this.play_name, 3);
        }

        if (this.praise_num != 0) {
            _os.write(this.praise_num, 4);
        }

        if (this.tv_id != 0L) {
            _os.write(this.tv_id, 5);
        }

        if (this.stream_id != null) {
            _os.write(this.stream_id, 6);
        }

        if (this.status != 0)
            _os.write(this.status, 7);
    }

    public void readFrom(JceInputStream _is)
    {
        this.tv_name = _is.readString(0, false);

        this.tv_icon = _is.readString(1, false);

        this.desc = _is.readString(2, false);

        this.play_name = _is.readString(3, false);

        // When tag 4, 5 or 7 is absent, the number keeps its current value, so a new object reads
        // it as 0; for example, a praise_num of 0 is never sent and still decodes as 0.
        this.praise_num = _is.read(this.praise_num, 4, false);

        this.tv_id = _is.read(this.tv_id, 5, false);

        this.stream_id = _is.readString(6, false);

        this.status = _is.read(this.status, 7, false);
    }
}
