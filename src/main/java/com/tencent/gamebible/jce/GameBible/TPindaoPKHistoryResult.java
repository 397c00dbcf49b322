/*
 * Record of one result, with ten fields in tags 0 to 9, all written unconditionally and all
 * required on read. Tags 2 to 5 hold winPoint, id, icon and name for one side, and tags 6 to 9
 * hold the pk counterparts, so the two groups line up field for field.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TPindaoPKHistoryResult extends JceStruct {

    public String date = "";
    public int pkResult = 0;
    public int winPoint = 0;
    public long pindaoId = 0L;
    public String pindaoIcon = "";
    public String pindaoName = "";
    public int pkWinPoint = 0;
    public long pkPindaoId = 0L;
    public String pkPindaoIcon = "";
    public String pkPindaoName = "";

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.date, 0);
        out.write(this.pkResult, 1);
        out.write(this.winPoint, 2);
        out.write(this.pindaoId, 3);
        out.write(this.pindaoIcon, 4);
        out.write(this.pindaoName, 5);
        out.write(this.pkWinPoint, 6);
        out.write(this.pkPindaoId, 7);
        out.write(this.pkPindaoIcon, 8);
        out.write(this.pkPindaoName, 9);
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Required reads throw when a tag is missing, so a writer must send all ten. The string
        // reads here take no default.
        this.date = in.readString(0, true);
        this.pkResult = in.read(this.pkResult, 1, true);
        this.winPoint = in.read(this.winPoint, 2, true);
        this.pindaoId = in.read(this.pindaoId, 3, true);
        this.pindaoIcon = in.readString(4, true);
        this.pindaoName = in.readString(5, true);
        this.pkWinPoint = in.read(this.pkWinPoint, 6, true);
        this.pkPindaoId = in.read(this.pkPindaoId, 7, true);
        this.pkPindaoIcon = in.readString(8, true);
        this.pkPindaoName = in.readString(9, true);
    }
}
