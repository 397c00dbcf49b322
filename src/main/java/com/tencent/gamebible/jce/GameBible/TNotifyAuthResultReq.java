/*
 * Request carrying uid, game_id, auth_type and auth_status as optional JCE fields at tags 0
 * through 3. Each field is written only when it is nonzero, and readFrom uses the current value as
 * the default for absent tags. A request with every field at 0 therefore encodes no fields, and it
 * decodes back to zeros on a fresh object.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TNotifyAuthResultReq extends JceStruct {
    public long uid = 0L;
    public long game_id = 0L;
    public int auth_type = 0;
    public int auth_status = 0;

    public void writeTo(JceOutputStream stream) {
        if (this.uid != 0L)
            stream.write(this.uid, 0);
        if (this.game_id != 0L)
            stream.write(this.game_id, 1);
        if (this.auth_type != 0)
            stream.write(this.auth_type, 2);
        if (this.auth_status != 0)
            stream.write(this.auth_status, 3);
    }

    public void readFrom(JceInputStream stream) {
        this.uid = stream.read(this.uid, 0, false);
        this.game_id = stream.read(this.game_id, 1, false);
        this.auth_type = stream.read(this.auth_type, 2, false);
        this.auth_status = stream.read(this.auth_status, 3, false);
    }
}
