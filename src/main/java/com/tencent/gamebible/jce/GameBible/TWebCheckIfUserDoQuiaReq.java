/*
 * Carries an account type and an open_id as JCE tagged fields 0 and 1; writeTo and readFrom must
 * use the same tag numbers so that each value round-trips.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TWebCheckIfUserDoQuiaReq extends JceStruct {
    public int account_type;
    public String open_id;

    public TWebCheckIfUserDoQuiaReq() {
        this.account_type = 0;
        this.open_id = "";
    }

    public void writeTo(JceOutputStream out) {
        // A zero account_type is left out of the stream, and readFrom then keeps the constructor's
        // 0 because the current value is passed in as its fallback.
        if (this.account_type != 0) {
            out.write(this.account_type, 0);
        }
        if (this.open_id != null) {
            out.write(this.open_id, 1);
        }
    }

    public void readFrom(JceInputStream in) {
        this.account_type = in.read(this.account_type, 0, false);
        this.open_id = in.readString(1, false);
    }
}
