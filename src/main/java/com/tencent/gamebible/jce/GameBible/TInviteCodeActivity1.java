/*
 * Holds a description and a list of TMedalInfoActivity1 entries, both optional in JCE. Null fields
 * are not written, and readFrom does not fail when either tag is missing.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TInviteCodeActivity1 extends JceStruct {

    /**
     * Sample list holding one TMedalInfoActivity1, shared by all instances and created on the
     * first read. It tells the decoder the list's element type.
     */
    static ArrayList<TMedalInfoActivity1> cache_medal_list;
    public String desc;
    public ArrayList<TMedalInfoActivity1> medal_list;

    public TInviteCodeActivity1() {
        this.desc = "";
        this.medal_list = null;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.desc != null) {
            _os.write(this.desc, 0);
        }
        if (this.medal_list != null) {
            _os.write(this.medal_list, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.desc = _is.readString(0, false);
        if (cache_medal_list == null) {
            cache_medal_list = new ArrayList();
            cache_medal_list.add(new TMedalInfoActivity1());
        }
        this.medal_list = (ArrayList) _is.read(cache_medal_list, 1, false);
    }
}
