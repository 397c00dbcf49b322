/*
 * Describes one tag group with an id, type, name, a list of TTagItem, an input string and an
 * is_must flag, under optional tags 0 to 5. writeTo leaves out zero ints, null references and a
 * false is_must. readFrom reads the same tags back and decodes the list through a static
 * one-element TTagItem template, which is built on the first read and shared by every instance.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGameTagConfig extends JceStruct {
    public int group_id;
    public String group_name;
    public int group_type;
    public String input;
    public boolean is_must;
    public ArrayList<TTagItem> vt_value;
    static ArrayList<TTagItem> cache_vt_value;

    public TGameTagConfig() {
        this.group_id = 0;
        this.group_type = 0;
        this.group_name = "";
        this.vt_value = null;
        this.input = "";
        this.is_must = false;
    }

    public void writeTo(JceOutputStream o) {
        if (this.group_id != 0) {
            o.write(this.group_id, 0);
        }

        if (this.group_type != 0) {
            o.write(this.group_type, 1);
        }

        if (this.group_name != null) {
            o.write(this.group_name, 2);
        }

        if (this.vt_value != null) {
            o.write(this.vt_value, 3);
        }

        if (this.input != null) {
            o.write(this.input, 4);
        }

        // is_must defaults to false, so only a true value is written; when tag 5 is missing on
        // read, the field keeps its prior value.
        if (this.is_must) {
            o.write(this.is_must, 5);
        }

    }

    public void readFrom(JceInputStream _is) {
        this.group_id = _is.read(this.group_id, 0, false);
        this.group_type = _is.read(this.group_type, 1, false);
        this.group_name = _is.readString(2, false);
        // The template holds one default TTagItem so the stream can decode the elements at tag 3;
        // it is created once and reused.
        if (cache_vt_value == null) {
            cache_vt_value = new ArrayList();
            TTagItem item = new TTagItem();
            cache_vt_value.add(item);
        }

        this.vt_value = (ArrayList) _is.read(cache_vt_value, 3, false);
        this.input = _is.readString(4, false);
        this.is_must = _is.read(this.is_must, 5, false);
    }
}
