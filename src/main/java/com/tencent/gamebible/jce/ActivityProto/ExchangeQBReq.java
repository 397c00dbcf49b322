/*
 * JCE request with a long uin at tag 0 and an int gift id at tag 1, both optional.
 */
package com.tencent.gamebible.jce.ActivityProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ExchangeQBReq extends JceStruct {

    public long uin = 0;
    public int gift_id = 0;

    public ExchangeQBReq() {
    }

    public void writeTo(JceOutputStream os) {
        // Zero values are left out, and readFrom keeps the existing value for a missing tag, so 0
        // round-trips on a fresh object.
        if (0L != this.uin) {
            os.write(this.uin, 0);
        }
        if (0 != this.gift_id) {
            os.write(this.gift_id, 1);
        }
    }

    public void readFrom(JceInputStream is) {
        this.uin = is.read(this.uin, 0, false);
        this.gift_id = is.read(this.gift_id, 1, false);
    }
}
