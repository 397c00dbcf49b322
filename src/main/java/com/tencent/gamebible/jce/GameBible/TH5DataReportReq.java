/*
 * Request body holding a game id, an activity id, an account type and three identity strings in
 * JCE form. Tags 0 to 4 are written unconditionally and are required on read.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TH5DataReportReq extends JceStruct {

    public int accountType;
    public int actid;
    public long gameId;
    public String openid;
    public String unionid;
    public String uid;

    public TH5DataReportReq() {
        this.gameId = 0L;
        this.actid = 0;
        this.accountType = 0;
        this.openid = "";
        this.unionid = "";
        this.uid = "";
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.gameId, 0);
        _os.write(this.actid, 1);
        _os.write(this.accountType, 2);
        _os.write(this.openid, 3);
        _os.write(this.unionid, 4);
        // uid is the only optional field. A null uid is skipped, and readFrom reads tag 5 with
        // required set to false, so its absence does not fail.
        if (this.uid != null) {
            _os.write(this.uid, 5);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.gameId = _is.read(this.gameId, 0, true);
        this.actid = _is.read(this.actid, 1, true);
        this.accountType = _is.read(this.accountType, 2, true);
        this.openid = _is.readString(3, true);
        this.unionid = _is.readString(4, true);
        this.uid = _is.readString(5, false);
    }
}
