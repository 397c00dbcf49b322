/*
 * Describes a followed user as seven optional JCE fields at tags 0 to 6. writeTo drops each field
 * that holds its default (zero, false or null), and readFrom reads every tag as optional, so a
 * sparse stream still decodes.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class FollowUserItem extends JceStruct {
    public long uid = 0L;
    public String user_name = "";
    public int user_type = 0;
    public String icon = "";
    public long follow_time = 0L;
    public boolean follow_flag = false;
    public String sign = "";

    public FollowUserItem() {
    }

    public void writeTo(JceOutputStream _os) {
        if(this.uid != 0L) {
            _os.write(this.uid, 0);
        }

        if(this.user_name != null) {
            _os.write(this.user_name, 1);
        }

        if(this.user_type != 0) {
            _os.write(this.user_type, 2);
        }

        if(this.icon != null) {
            _os.write(this.icon, 3);
        }

        if(this.follow_time != 0L) {
            _os.write(this.follow_time, 4);
        }

        // The flag is written only when true; if tag 5 is absent, readFrom keeps the current
        // value, which is false on a new instance.
        if(this.follow_flag) {
            _os.write(this.follow_flag, 5);
        }

        if(this.sign != null) {
            _os.write(this.sign, 6);
        }

    }

    public void readFrom(JceInputStream _is) {
        // Numeric and boolean reads pass the current field value as the fallback for a missing
        // tag, while readString takes no fallback.
        this.uid = _is.read(this.uid, 0, false);
        this.user_name = _is.readString(1, false);
        this.user_type = _is.read(this.user_type, 2, false);
        this.icon = _is.readString(3, false);
        this.follow_time = _is.read(this.follow_time, 4, false);
        this.follow_flag = _is.read(this.follow_flag, 5, false);
        this.sign = _is.readString(6, false);
    }
}
