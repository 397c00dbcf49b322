/*
 * Request with a required uid string at tag 0 and optional activity and game ids at tags 1 and 2.
 * The ids are written only when non-zero and are read with their current value as the fallback, so
 * zero and absent look the same.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetQuestions4H5Req extends JceStruct {
    public String sUid = "";
    public int iActivityId = 0;
    public int iGameId = 0;

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.sUid, 0);
        if (this.iActivityId != 0) {
            jceOutputStream.write(this.iActivityId, 1);
        }
        if (this.iGameId != 0) {
            jceOutputStream.write(this.iGameId, 2);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.sUid = jceInputStream.readString(0, true);
        this.iActivityId = jceInputStream.read(this.iActivityId, 1, false);
        this.iGameId = jceInputStream.read(this.iGameId, 2, false);
    }
}
