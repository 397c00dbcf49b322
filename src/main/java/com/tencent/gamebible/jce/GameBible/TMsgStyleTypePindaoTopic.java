/*
 * Serializes a pindao topic card as ten JCE-tagged fields: six required strings, a required long
 * pindao_id at tag 6, and three optional ext strings at tags 7 through 9. readFrom reads each tag
 * number that writeTo writes, so the two methods must be changed together.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TMsgStyleTypePindaoTopic extends JceStruct {
    public String title = "";
    public String pic_url = "";
    public String text = "";
    public String jump_url = "";
    public String sub_title = "";
    public String pindao_name = "";
    public long pindao_id = 0L;
    public String ext_1 = "";
    public String ext_2 = "";
    public String ext_3 = "";

    public void writeTo(JceOutputStream stream) {
        stream.write(this.title, 0);
        stream.write(this.pic_url, 1);
        stream.write(this.text, 2);
        stream.write(this.jump_url, 3);
        stream.write(this.sub_title, 4);
        stream.write(this.pindao_name, 5);
        // pindao_id is written even when it is 0, because readFrom requires tag 6.
        stream.write(this.pindao_id, 6);
        if (this.ext_1 != null)
            stream.write(this.ext_1, 7);
        if (this.ext_2 != null)
            stream.write(this.ext_2, 8);
        if (this.ext_3 != null)
            stream.write(this.ext_3, 9);
    }

    public void readFrom(JceInputStream stream) {
        this.title = stream.readString(0, true);
        this.pic_url = stream.readString(1, true);
        this.text = stream.readString(2, true);
        this.jump_url = stream.readString(3, true);
        this.sub_title = stream.readString(4, true);
        this.pindao_name = stream.readString(5, true);
        // The current field value is passed as the default. Because the read is required, a
        // missing tag 6 is reported by the stream instead of falling back to that default.
        this.pindao_id = stream.read(this.pindao_id, 6, true);
        this.ext_1 = stream.readString(7, false);
        this.ext_2 = stream.readString(8, false);
        this.ext_3 = stream.readString(9, false);
    }
}
