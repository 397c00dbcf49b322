/*
 * Request holding a single game id, which writeTo sends as a long at tag 0 and readFrom reads back
 * as a required field.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetPUAFilterOptionsReq extends JceStruct {
    public long game_id = 0L;

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.game_id, 0);
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.game_id = jceInputStream.read(this.game_id, 0, true);
    }
}
