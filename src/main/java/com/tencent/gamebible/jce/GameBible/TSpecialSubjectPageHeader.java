/*
 * Header with title, desc and background at tags 0 to 2, always written and required on read, plus
 * an optional specialSubjectName at tag 3 that writeTo skips when null.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TSpecialSubjectPageHeader extends JceStruct {

    public String title;
    public String desc;
    public String background;
    public String specialSubjectName;

    public TSpecialSubjectPageHeader() {
        title = "";
        desc = "";
        background = "";
        specialSubjectName = "";
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(title, 0);
        _os.write(desc, 1);
        _os.write(background, 2);
        if (specialSubjectName != null) {
            _os.write(specialSubjectName, 3);
        }
    }

    public void readFrom(JceInputStream _is) {
        title = _is.readString(0, true);
        desc = _is.readString(1, true);
        background = _is.readString(2, true);
        // readString has no default argument, so when tag 3 is absent the field takes whatever the
        // stream returns instead of keeping its prior value.
        specialSubjectName = _is.readString(3, false);
    }
}
