/*
 * Carries a set id, name, description, picture URL and hidden flag under optional tags 0 to 4.
 * writeTo leaves out a zero id, null strings and a true flag, and readFrom takes any omitted field
 * from the object's current value.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGameSetInfo extends JceStruct {
    public String desc;
    public boolean hidden_flag;
    public String pic_url;
    public String set_name;
    public int set_id;

    public TGameSetInfo() {
        this.set_id = 0;
        this.set_name = "";
        this.desc = "";
        this.pic_url = "";
        // hidden_flag defaults to true, so only false is ever written.
        this.hidden_flag = true;
    }

    public void writeTo(JceOutputStream o) {
        if (this.set_id != 0) {
            o.write(this.set_id, 0);
        }

        if (this.set_name != null) {
            o.write(this.set_name, 1);
        }

        if (this.desc != null) {
            o.write(this.desc, 2);
        }

        if (this.pic_url != null) {
            o.write(this.pic_url, 3);
        }

        if (!this.hidden_flag) {
            o.write(this.hidden_flag, 4);
        }

    }

    public void readFrom(JceInputStream _is) {
        this.set_id = _is.read(this.set_id, 0, false);
        this.set_name = _is.readString(1, false);
        this.desc = _is.readString(2, false);
        this.pic_url = _is.readString(3, false);
        // Because the current value is the fallback, an object whose hidden_flag was already set
        // false keeps false when tag 4 is absent.
        this.hidden_flag = _is.read(this.hidden_flag, 4, false);
    }
}
