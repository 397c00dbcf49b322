/*
 * Serializes a reply card: four required strings at tags 0 through 3, then an optional sub_title
 * and an optional TPictextTag list at tags 4 and 5. Nulls in the optional fields are skipped on
 * write, and readFrom reads those two tags without requiring them.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TMsgStyleTypeReply extends JceStruct {
    /**
     * Static template shared across instances. Its single empty TPictextTag tells the stream the
     * element type of the list at tag 5.
     */
    static ArrayList<TPictextTag> cache_labels;
    public String title = "";
    public String pic_url = "";
    public String text = "";
    public String jump_url = "";
    public String sub_title = "";
    public ArrayList<TPictextTag> labels = null;

    public void writeTo(JceOutputStream stream) {
        stream.write(this.title, 0);
        stream.write(this.pic_url, 1);
        stream.write(this.text, 2);
        stream.write(this.jump_url, 3);
        if (this.sub_title != null)
            stream.write(this.sub_title, 4);
        if (this.labels != null)
            stream.write(this.labels, 5);
    }

    public void readFrom(JceInputStream stream) {
        this.title = stream.readString(0, true);
        this.pic_url = stream.readString(1, true);
        this.text = stream.readString(2, true);
        this.jump_url = stream.readString(3, true);
        this.sub_title = stream.readString(4, false);
        if (cache_labels == null) {
            cache_labels = new ArrayList();
            TPictextTag tag = new TPictextTag();
            cache_labels.add(tag);
        }
        this.labels = ((ArrayList) stream.read(cache_labels, 5, false));
    }
}
