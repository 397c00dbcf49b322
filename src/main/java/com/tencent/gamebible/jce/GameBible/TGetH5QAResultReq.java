/*
 * Request carrying a user id plus four numeric fields, serialized as JCE tags 0 to 4; only the uid
 * at tag 0 is required, and the numeric fields are sent only when non-zero.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetH5QAResultReq extends JceStruct {
    public String uid = "";
    public int businessId = 0;
    public long gameId = 0;
    public int index = 0;
    public int accountType = 0;

    public void writeTo(JceOutputStream os) {
        os.write(this.uid, 0);
        // Zero is skipped on the wire; readFrom then keeps the field's current value, which is 0
        // on a new object, so 0 and absent decode alike.
        if (this.businessId != 0) {
            os.write(this.businessId, 1);
        }
        if (this.gameId != 0) {
            os.write(this.gameId, 2);
        }
        if (this.index != 0) {
            os.write(this.index, 3);
        }
        if (this.accountType != 0) {
            os.write(this.accountType, 4);
        }
    }

    public void readFrom(JceInputStream is) {
        this.uid = is.readString(0, true);
        this.businessId = is.read(this.businessId, 1, false);
        this.gameId = is.read(this.gameId, 2, false);
        this.index = is.read(this.index, 3, false);
        this.accountType = is.read(this.accountType, 4, false);
    }
}
