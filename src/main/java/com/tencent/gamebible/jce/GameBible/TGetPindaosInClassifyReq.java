/*
 * Request for a page of pindaos in one classify of a game, sending gameId, classifyId, startIndex
 * and expectNum as JCE tags 0 to 3.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetPindaosInClassifyReq extends JceStruct {
    public long gameId = 0L;
    public int classifyId = 0;
    public int startIndex = 0;
    public int expectNum = 0;

    public TGetPindaosInClassifyReq() {
    }

    /**
     * All four fields are written even when zero, and readFrom requires each tag, so both sides
     * must use the same tag numbers.
     */
    public void writeTo(JceOutputStream jceOutputStream) {

        jceOutputStream.write(this.gameId, 0);


        jceOutputStream.write(this.classifyId, 1);


        jceOutputStream.write(this.startIndex, 2);


        jceOutputStream.write(this.expectNum, 3);
    }

    public void readFrom(JceInputStream jceInputStream) {

        this.gameId = jceInputStream.read(this.gameId, 0, true);


        this.classifyId = jceInputStream.read(this.classifyId, 1, true);


        this.startIndex = jceInputStream.read(this.startIndex, 2, true);


        this.expectNum = jceInputStream.read(this.expectNum, 3, true);
    }
}
