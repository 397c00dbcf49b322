/*
 * Describes one praising user with an id and two strings at tags 0 to 2, all of them required on
 * read.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TPraiserSimpleInfo extends JceStruct {
    public long praiserId = 0;
    public String face = "";
    public String nickName = "";

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.praiserId, 0);
        // There is no null guard here: tags 1 and 2 are mandatory for readFrom, so writeTo emits
        // them every time.
        jceOutputStream.write(this.face, 1);
        jceOutputStream.write(this.nickName, 2);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        this.praiserId = jceInputStream.read(this.praiserId, 0, true);
        this.face = jceInputStream.readString(1, true);
        this.nickName = jceInputStream.readString(2, true);
    }
}
