/*
 * Converts a pindao collection entry to and from JCE. pindaoId, pindaoName, recommendWord and
 * pindaoIcon on tags 0 to 3 are required; pindaoType and followFlag on tags 4 and 5 are optional.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TPindaoCollectionInfo extends JceStruct {
    public int followFlag = 0;
    public String pindaoIcon = "";
    public long pindaoId = 0;
    public String pindaoName = "";
    public int pindaoType = 0;
    public String recommendWord = "";

    public void writeTo(JceOutputStream _os) {
        // The four required fields are written unconditionally to match the required reads in
        // readFrom, so a pindaoId of 0 is still sent.
        _os.write(this.pindaoId, 0);
        _os.write(this.pindaoName, 1);
        _os.write(this.recommendWord, 2);
        _os.write(this.pindaoIcon, 3);
        // pindaoType and followFlag are omitted when 0, and readFrom then keeps their current
        // values, which is 0 on a fresh object.
        if (this.pindaoType != 0) {
            _os.write(this.pindaoType, 4);
        }
        if (this.followFlag != 0) {
            _os.write(this.followFlag, 5);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.pindaoId = _is.read(this.pindaoId, 0, true);
        this.pindaoName = _is.readString(1, true);
        this.recommendWord = _is.readString(2, true);
        this.pindaoIcon = _is.readString(3, true);
        this.pindaoType = _is.read(this.pindaoType, 4, false);
        this.followFlag = _is.read(this.followFlag, 5, false);
    }
}
