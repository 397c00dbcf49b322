/*
 * Serializes a titled label card whose labels are a list of TPictextTag structs, using JCE tags 0
 * through 4. Tags 0 through 3 are required on read, and sub_title at tag 4 is optional.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TMsgStyleTypeLabel extends JceStruct {
    /**
     * Class-wide template list built on the first read. Its one blank TPictextTag tells the stream
     * which element type to decode for tag 2.
     */
    static ArrayList<TPictextTag> cache_labels;
    public String title = "";
    public String pic_url = "";
    public ArrayList<TPictextTag> labels = null;
    public String jump_url = "";
    public String sub_title = "";

    public void writeTo(JceOutputStream stream) {
        stream.write(this.title, 0);
        stream.write(this.pic_url, 1);
        stream.write(this.labels, 2);
        stream.write(this.jump_url, 3);
        // A null sub_title is skipped, so the optional tag 4 is simply absent from the output.
        if (this.sub_title != null)
            stream.write(this.sub_title, 4);
    }

    public void readFrom(JceInputStream stream) {
        this.title = stream.readString(0, true);
        this.pic_url = stream.readString(1, true);
        if (cache_labels == null) {
            cache_labels = new ArrayList();
            TPictextTag tag = new TPictextTag();
            cache_labels.add(tag);
        }
        this.labels = ((ArrayList) stream.read(cache_labels, 2, true));
        this.jump_url = stream.readString(3, true);
        this.sub_title = stream.readString(4, false);
    }
}
