/*
 * Encodes and decodes a message-style record of seven strings, a String-to-String map and one
 * extra string in the JCE tagged stream format. writeTo emits tags 0 through 8 in ascending order,
 * and readFrom reads the same tags back. Tags 0 through 7 are read as required, and only ext_1 at
 * tag 8 is optional.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class TMsgStyleTypeGQA extends JceStruct {
    /**
     * Shared by every instance and built once, on the first readFrom. Its single empty-string
     * entry only tells the stream that the keys and values of the map at tag 7 decode as String.
     */
    static Map<String, String> cache_high_light_texts;
    public String title = "";
    public String pic_url = "";
    public String text = "";
    public String jump_url = "";
    public String sub_title = "";
    public String icon_url = "";
    public String gqa_name = "";
    public Map<String, String> high_light_texts = null;
    public String ext_1 = "";

    public void writeTo(JceOutputStream stream) {
        stream.write(this.title, 0);
        stream.write(this.pic_url, 1);
        stream.write(this.text, 2);
        stream.write(this.jump_url, 3);
        stream.write(this.sub_title, 4);
        stream.write(this.icon_url, 5);
        stream.write(this.gqa_name, 6);
        stream.write(this.high_light_texts, 7);
        // ext_1 is the only optional field here, so a null value is left out instead of being
        // written, and readFrom reads tag 8 without requiring it.
        if (this.ext_1 != null)
            stream.write(this.ext_1, 8);
    }

    public void readFrom(JceInputStream stream) {
        this.title = stream.readString(0, true);
        this.pic_url = stream.readString(1, true);
        this.text = stream.readString(2, true);
        this.jump_url = stream.readString(3, true);
        this.sub_title = stream.readString(4, true);
        this.icon_url = stream.readString(5, true);
        this.gqa_name = stream.readString(6, true);
        if (cache_high_light_texts == null) {
            cache_high_light_texts = new HashMap();
            cache_high_light_texts.put("", "");
        }
        this.high_light_texts = ((Map) stream.read(cache_high_light_texts, 7, true));
        this.ext_1 = stream.readString(8, false);
    }
}
