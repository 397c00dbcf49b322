/*
 * Registration request from a third-party login: the login info and user name are always written
 * at tags 0 and 1 and required on read, while an invite code at tag 2 is optional and sent only
 * when non-null.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBody3rdAccountRegReq extends JceStruct {
    static TThirdLoginInfo cache_thirdLoginInfo = null;
    public TThirdLoginInfo thirdLoginInfo = null;
    public String user_name = "";
    public String regInviteCode = "";

    public TBody3rdAccountRegReq() {
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.thirdLoginInfo, 0);
        jceOutputStream.write(this.user_name, 1);
        if (this.regInviteCode != null) {
            jceOutputStream.write(this.regInviteCode, 2);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The shared prototype tells the decoder to build a TThirdLoginInfo for tag 0.
        if (cache_thirdLoginInfo == null) {
            cache_thirdLoginInfo = new TThirdLoginInfo();
        }

        this.thirdLoginInfo = (TThirdLoginInfo) jceInputStream.read(cache_thirdLoginInfo, 0, true);
        this.user_name = jceInputStream.readString(1, true);
        this.regInviteCode = jceInputStream.readString(2, false);
    }
}
