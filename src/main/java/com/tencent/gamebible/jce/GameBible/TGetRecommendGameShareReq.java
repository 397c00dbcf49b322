/*
 * Request naming one game by id: writeTo always emits game_id at tag 0, and readFrom reads it back
 * as a required field, so tag 0 must be present when decoding.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetRecommendGameShareReq extends JceStruct {

    public long game_id;

    public TGetRecommendGameShareReq() {
        game_id = 0L;
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(game_id, 0);
    }

    public void readFrom(JceInputStream jceinputstream) {
        game_id = jceinputstream.read(game_id, 0, true);
    }
}
