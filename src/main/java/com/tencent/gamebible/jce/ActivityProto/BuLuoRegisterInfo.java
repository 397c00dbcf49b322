/*
 * JCE struct of four strings, written under tags 0 to 3 in declaration order; readFrom reads the
 * same tags, each as optional.
 */
package com.tencent.gamebible.jce.ActivityProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class BuLuoRegisterInfo extends JceStruct {

    /**
     * Fields start as empty strings, so writeTo emits all four tags unless a caller sets one to
     * null.
     */
    public String buluo_tag = "";
    public String buluo_name = "";
    public String leader_qq = "";
    public String leader_nick = "";

    public BuLuoRegisterInfo() {
    }

    public void writeTo(JceOutputStream os) {
        if (null != this.buluo_tag) {
            os.write(this.buluo_tag, 0);
        }
        if (null != this.buluo_name) {
            os.write(this.buluo_name, 1);
        }
        if (null != this.leader_qq) {
            os.write(this.leader_qq, 2);
        }
        if (null != this.leader_nick) {
            os.write(this.leader_nick, 3);
        }
    }

    public void readFrom(JceInputStream is) {
        // Tag numbers must match writeTo one for one; renumbering breaks data already encoded.
        this.buluo_tag = is.readString(0, false);
        this.buluo_name = is.readString(1, false);
        this.leader_qq = is.readString(2, false);
        this.leader_nick = is.readString(3, false);
    }
}
