/*
 * Holds an auth type, a pass flag and a list of picture strings, all optional in the JCE encoding;
 * writeTo leaves out each field still at its default of 0, true or null.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TAuthInfo extends JceStruct {
    static ArrayList<String> cache_vt_auth_pic = null;
    public int auth_type = 0;
    public boolean is_pass = true;
    public ArrayList<String> vt_auth_pic = null;

    public TAuthInfo() {
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.auth_type != 0) {
            jceOutputStream.write(this.auth_type, 0);
        }

        // is_pass starts as true, so only false is written, and a fresh reader then sees true when
        // tag 1 is absent.
        if (!this.is_pass) {
            jceOutputStream.write(this.is_pass, 1);
        }

        if (this.vt_auth_pic != null) {
            jceOutputStream.write(this.vt_auth_pic, 2);
        }

    }

    public void readFrom(JceInputStream jceInputStream) {
        this.auth_type = jceInputStream.read(this.auth_type, 0, false);
        this.is_pass = jceInputStream.read(this.is_pass, 1, false);
        if (cache_vt_auth_pic == null) {
            // The one empty string only marks String as the element type for tag 2.
            cache_vt_auth_pic = new ArrayList();
            String pic = "";
            cache_vt_auth_pic.add(pic);
        }

        this.vt_auth_pic = (ArrayList) jceInputStream.read(cache_vt_auth_pic, 2, false);
    }
}
