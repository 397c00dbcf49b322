/*
 * Carries a group id, an input string and a list of Integer values under optional tags 0 to 2. A
 * zero id and null fields are not written. readFrom decodes the list through a static template
 * holding Integer 0, so the stream reads the elements as integers.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGameTagSelect extends JceStruct {
    public int group_id;
    public String input;
    public ArrayList<Integer> vt_tag_id;
    static ArrayList<Integer> cache_vt_tag_id;

    public TGameTagSelect() {
        this.group_id = 0;
        this.input = "";
        this.vt_tag_id = null;
    }

    public void writeTo(JceOutputStream o) {
        if (this.group_id != 0) {
            o.write(this.group_id, 0);
        }

        if (this.input != null) {
            o.write(this.input, 1);
        }

        if (this.vt_tag_id != null) {
            o.write(this.vt_tag_id, 2);
        }

    }

    public void readFrom(JceInputStream _is) {
        this.group_id = _is.read(this.group_id, 0, false);
        this.input = _is.readString(1, false);
        // The template is built only on the first read; Integer.valueOf(0) supplies the element
        // type rather than any real value.
        if (cache_vt_tag_id == null) {
            cache_vt_tag_id = new ArrayList();
            cache_vt_tag_id.add(Integer.valueOf(0));
        }

        this.vt_tag_id = (ArrayList) _is.read(cache_vt_tag_id, 2, false);
    }
}
