/*
 * Request with an invite code, a uid and a pindao id at JCE tags 0 to 2, all optional. The string
 * is skipped when null and the longs when zero, and each is read back as not required.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TShareInviteCodeReq extends JceStruct {

    public String invite_code;
    public long uid;
    public long pindao_id;

    public TShareInviteCodeReq() {
        invite_code = "";
        uid = 0l;
        pindao_id = 0l;
    }

    public void writeTo(JceOutputStream _os) {
        if (invite_code != null) {
            _os.write(invite_code, 0);
        }
        if (uid != 0l) {
            _os.write(uid, 1);
        }
        if (pindao_id != 0l) {
            _os.write(pindao_id, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        invite_code = _is.readString(0, false);
        uid = _is.read(uid, 1, false);
        pindao_id = _is.read(pindao_id, 2, false);
    }
}
