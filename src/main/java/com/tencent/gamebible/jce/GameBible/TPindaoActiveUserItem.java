/*
 * Converts an active-user entry to and from JCE: icon, name and tips strings on tags 0 to 2, then
 * uid, level and auth type on tags 3 to 5, all optional.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TPindaoActiveUserItem extends JceStruct {
    public int iAuthType = 0;
    public int iLevel = 0;
    public String sIcon = "";
    public String sName = "";
    public String sTips = "";
    public long uid = 0;

    public void writeTo(JceOutputStream _os) {
        // Strings are skipped only when null and numbers only when 0. For example, default strings
        // with uid 0, iLevel 3 and iAuthType 0 write tags 0, 1, 2 and 4, but not 3 or 5.
        if (this.sIcon != null) {
            _os.write(this.sIcon, 0);
        }
        if (this.sName != null) {
            _os.write(this.sName, 1);
        }
        if (this.sTips != null) {
            _os.write(this.sTips, 2);
        }
        if (this.uid != 0) {
            _os.write(this.uid, 3);
        }
        if (this.iLevel != 0) {
            _os.write(this.iLevel, 4);
        }
        if (this.iAuthType != 0) {
            _os.write(this.iAuthType, 5);
        }
    }

    /**
     * Tags are read in the same ascending order that writeTo emits them. A missing number keeps
     * the field's current value.
     */
    public void readFrom(JceInputStream _is) {
        this.sIcon = _is.readString(0, false);
        this.sName = _is.readString(1, false);
        this.sTips = _is.readString(2, false);
        this.uid = _is.read(this.uid, 3, false);
        this.iLevel = _is.read(this.iLevel, 4, false);
        this.iAuthType = _is.read(this.iAuthType, 5, false);
    }
}
