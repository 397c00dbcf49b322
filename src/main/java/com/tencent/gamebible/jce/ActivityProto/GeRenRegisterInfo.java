/*
 * JCE struct of three strings at tags 0 to 2, used as a nested field of RegisterReq and
 * GetRegisterInfoRsp.
 */
package com.tencent.gamebible.jce.ActivityProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GeRenRegisterInfo extends JceStruct {

    public String nick_name = "";
    public String game_level = "";
    public String user_qq = "";

    public GeRenRegisterInfo() {
    }

    public void writeTo(JceOutputStream os) {
        // Null fields are skipped; the empty-string defaults are written.
        if (null != this.nick_name) {
            os.write(this.nick_name, 0);
        }
        if (null != this.game_level) {
            os.write(this.game_level, 1);
        }
        if (null != this.user_qq) {
            os.write(this.user_qq, 2);
        }
    }

    public void readFrom(JceInputStream is) {
        // Each tag is optional on read.
        this.nick_name = is.readString(0, false);
        this.game_level = is.readString(1, false);
        this.user_qq = is.readString(2, false);
    }
}
