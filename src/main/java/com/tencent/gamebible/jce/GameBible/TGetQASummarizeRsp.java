/*
 * Smaller QA summary response with the same first four fields as the page variant: score, comment,
 * ranking and an all-right flag. Each is always written at tags 0 to 3 and each is required when
 * read.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetQASummarizeRsp extends JceStruct {
    public int score = 0;
    public String comment = "";
    public int ranking = 0;
    public boolean isAllRight = true;

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.score, 0);
        jceOutputStream.write(this.comment, 1);
        jceOutputStream.write(this.ranking, 2);
        jceOutputStream.write(this.isAllRight, 3);
    }

    /**
     * Tags are read with the same numbers and in the same order that writeTo uses, and a missing
     * one throws.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.score = jceInputStream.read(this.score, 0, true);
        this.comment = jceInputStream.readString(1, true);
        this.ranking = jceInputStream.read(this.ranking, 2, true);
        this.isAllRight = jceInputStream.read(this.isAllRight, 3, true);
    }
}
