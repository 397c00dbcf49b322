/*
 * Asks for the follow status of one game, whose long game_id travels as required JCE tag 0 in both
 * directions.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyGetFollowGameStatusReq extends JceStruct {
    public long game_id = 0;

    public TBodyGetFollowGameStatusReq() {
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(game_id, 0);
    }

    public void readFrom(JceInputStream jceinputstream) {
        game_id = jceinputstream.read(game_id, 0, true);
    }
}
