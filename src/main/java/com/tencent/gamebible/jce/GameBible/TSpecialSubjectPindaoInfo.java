/*
 * Entry describing one pindao: an id, a name, an icon, recommendation text and a boolean flag at
 * tags 0 to 4. Every field is written unconditionally, including false and empty values, and
 * readFrom requires all five tags in order.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TSpecialSubjectPindaoInfo extends JceStruct {

    public long pindaoId;
    public String pindaoName;
    public String pindaoIcon;
    public String recommendation;
    /**
     * Boolean carried at tag 4. No default check guards its write, so false is still sent.
     */
    public boolean addPindaoFlag;

    public TSpecialSubjectPindaoInfo() {
        pindaoId = 0l;
        pindaoName = "";
        pindaoIcon = "";
        recommendation = "";
        addPindaoFlag = false;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(pindaoId, 0);
        _os.write(pindaoName, 1);
        _os.write(pindaoIcon, 2);
        _os.write(recommendation, 3);
        _os.write(addPindaoFlag, 4);
    }

    public void readFrom(JceInputStream _is) {
        pindaoId = _is.read(pindaoId, 0, true);
        pindaoName = _is.readString(1, true);
        pindaoIcon = _is.readString(2, true);
        recommendation = _is.readString(3, true);
        addPindaoFlag = _is.read(addPindaoFlag, 4, true);
    }
}
