/*
 * Response for the QA summary page. Score, comment, ranking and the all-right flag, at tags 0 to
 * 3, are always written and required on read. Total score and the sharing fields, at tags 4 to 9,
 * are optional. writeTo skips an optional number when it is zero and an optional string when it is
 * null, so such a field is simply absent on the wire.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetQASummarizePageRsp extends JceStruct {
    public int score = 0;
    public String comment = "";
    public int ranking = 0;
    public boolean isAllRight = true;
    public int totalScore = 0;
    public String shareUrl = "";
    public String shareTitle = "";
    public String shareDesc = "";
    public int shareScore = 0;
    public int shareFlag = 0;

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.score, 0);
        jceOutputStream.write(this.comment, 1);
        jceOutputStream.write(this.ranking, 2);
        jceOutputStream.write(this.isAllRight, 3);
        if (this.totalScore != 0) {
            jceOutputStream.write(this.totalScore, 4);
        }
        if (this.shareUrl != null) {
            jceOutputStream.write(this.shareUrl, 5);
        }
        if (this.shareTitle != null) {
            jceOutputStream.write(this.shareTitle, 6);
        }
        if (this.shareDesc != null) {
            jceOutputStream.write(this.shareDesc, 7);
        }
        if (this.shareScore != 0) {
            jceOutputStream.write(this.shareScore, 8);
        }
        if (this.shareFlag != 0) {
            jceOutputStream.write(this.shareFlag, 9);
        }
    }

    /**
     * Reading a required tag that is missing makes the stream throw. The optional numeric reads
     * pass the current field value as the fallback, so a zero that writeTo skipped comes back as
     * this object's existing value, which is 0 on a fresh instance.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.score = jceInputStream.read(this.score, 0, true);
        this.comment = jceInputStream.readString(1, true);
        this.ranking = jceInputStream.read(this.ranking, 2, true);
        this.isAllRight = jceInputStream.read(this.isAllRight, 3, true);
        this.totalScore = jceInputStream.read(this.totalScore, 4, false);
        this.shareUrl = jceInputStream.readString(5, false);
        this.shareTitle = jceInputStream.readString(6, false);
        this.shareDesc = jceInputStream.readString(7, false);
        this.shareScore = jceInputStream.read(this.shareScore, 8, false);
        this.shareFlag = jceInputStream.read(this.shareFlag, 9, false);
    }
}
