/*
 * Groups six string fields, each under its own JCE tag from 0 to 5, that are written and read in
 * the same tag order. The fields are declared alphabetically, but the tags follow invite_code,
 * pindao_icon, pindao_name, pindao_desc, user_name and then user_icon.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TWebGetPindaoInviteCodeRsp extends JceStruct {
    public String invite_code;
    public String pindao_desc;
    public String pindao_icon;
    public String pindao_name;
    public String user_icon;
    public String user_name;

    public TWebGetPindaoInviteCodeRsp() {
        this.invite_code = "";
        this.pindao_icon = "";
        this.pindao_name = "";
        this.pindao_desc = "";
        this.user_name = "";
        this.user_icon = "";
    }

    /**
     * Null strings are skipped, so any subset of the six can be sent; the constructor's empty
     * strings are non-null and are still written.
     */
    public void writeTo(JceOutputStream out) {
        if (this.invite_code != null) {
            out.write(this.invite_code, 0);
        }
        if (this.pindao_icon != null) {
            out.write(this.pindao_icon, 1);
        }
        if (this.pindao_name != null) {
            out.write(this.pindao_name, 2);
        }
        if (this.pindao_desc != null) {
            out.write(this.pindao_desc, 3);
        }
        if (this.user_name != null) {
            out.write(this.user_name, 4);
        }
        if (this.user_icon != null) {
            out.write(this.user_icon, 5);
        }
    }

    /**
     * These tag numbers must match writeTo, because swapping two of them would put each value into
     * the other field with no error, since both fields are strings.
     */
    public void readFrom(JceInputStream in) {
        this.invite_code = in.readString(0, false);
        this.pindao_icon = in.readString(1, false);
        this.pindao_name = in.readString(2, false);
        this.pindao_desc = in.readString(3, false);
        this.user_name = in.readString(4, false);
        this.user_icon = in.readString(5, false);
    }
}
