/*
 * Response with an optional flag at tag 0 and an optional string at tag 1; writeTo sends the flag
 * only when true and the string only when non-null.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetInviteCodeActivityRsp extends JceStruct {
    public boolean has_activity = false;
    public String activity_json = "";

    public void writeTo(JceOutputStream os) {
        // A false flag is omitted and decodes to false on a fresh object.
        if (this.has_activity) {
            os.write(this.has_activity, 0);
        }

        if (this.activity_json != null) {
            os.write(this.activity_json, 1);
        }

    }

    public void readFrom(JceInputStream is) {
        this.has_activity = is.read(this.has_activity, 0, false);
        this.activity_json = is.readString(1, false);
    }
}
