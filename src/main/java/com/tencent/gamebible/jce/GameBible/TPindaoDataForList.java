/*
 * Wraps a TPindaoBaseInfo on tag 0 with a required content count on tag 1 and an optional
 * joined-people count on tag 2.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TPindaoDataForList extends JceStruct {
    static TPindaoBaseInfo cacheBaseInfo;
    public int iContentCount = 0;
    public int iJoinedPeopleNum = 0;
    public TPindaoBaseInfo baseInfo = null;

    public void writeTo(JceOutputStream _os) {
        // baseInfo is written with no null check and read back as required, so it has to be set
        // before writeTo is called.
        _os.write(this.baseInfo, 0);
        _os.write(this.iContentCount, 1);
        if (this.iJoinedPeopleNum != 0) {
            _os.write(this.iJoinedPeopleNum, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        // The static TPindaoBaseInfo is created on the first read, shared by all instances, and
        // used only as a type template for tag 0.
        if (cacheBaseInfo == null) {
            cacheBaseInfo = new TPindaoBaseInfo();
        }
        this.baseInfo = (TPindaoBaseInfo) _is.read(cacheBaseInfo, 0, true);
        this.iContentCount = _is.read(this.iContentCount, 1, true);
        this.iJoinedPeopleNum = _is.read(this.iJoinedPeopleNum, 2, false);
    }
}
