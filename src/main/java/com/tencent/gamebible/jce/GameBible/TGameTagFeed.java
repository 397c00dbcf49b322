/*
 * Carries a group name and a list of tag-name strings under optional tags 0 and 1, and omits
 * either one when it is null. readFrom decodes the list through a static template holding one
 * empty string, created on first use.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGameTagFeed extends JceStruct {
    public String group_name;
    public ArrayList<String> vt_tag_name;
    static ArrayList<String> cache_vt_tag_name;

    public TGameTagFeed() {
        this.group_name = "";
        this.vt_tag_name = null;
    }

    public void writeTo(JceOutputStream o) {
        if (this.group_name != null) {
            o.write(this.group_name, 0);
        }

        if (this.vt_tag_name != null) {
            o.write(this.vt_tag_name, 1);
        }

    }

    public void readFrom(JceInputStream _is) {
        this.group_name = _is.readString(0, false);
        // The template is shared by all instances and built only once, so concurrent first reads
        // could each assign a fresh one without affecting the result.
        if (cache_vt_tag_name == null) {
            cache_vt_tag_name = new ArrayList();
            cache_vt_tag_name.add("");
        }

        this.vt_tag_name = (ArrayList) _is.read(cache_vt_tag_name, 1, false);
    }
}
