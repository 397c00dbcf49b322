/*
 * Carries an answer submission. The question id and answer text are required under tags 0 and 1.
 * Time cost, date string, paper id, uid string, activity id and game id under tags 2 to 7 are
 * optional. writeTo omits zero ints and null strings, and readFrom accepts any of tags 2 to 7
 * being absent. Tags 0 to 3 share their layout with TSubmitAnswerReq.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TSubmitAnswer4H5Req extends JceStruct {
    public int iQuestionId = 0;
    public String sAnswer = "";
    public int iTimeCost = 0;
    public String sDate = "";
    public int iPaperId = 0;
    public String sUid = "";
    public int iActivityId = 0;
    public int iGameId = 0;

    public TSubmitAnswer4H5Req() {
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(this.iQuestionId, 0);
        jceoutputstream.write(this.sAnswer, 1);
        // For example, iTimeCost 0 and iPaperId 12 write tag 4 but not tag 2, and decoding on a
        // fresh instance then gives iTimeCost 0.
        if (this.iTimeCost != 0) {
            jceoutputstream.write(this.iTimeCost, 2);
        }
        if (this.sDate != null) {
            jceoutputstream.write(this.sDate, 3);
        }
        if (this.iPaperId != 0) {
            jceoutputstream.write(this.iPaperId, 4);
        }
        if (this.sUid != null) {
            jceoutputstream.write(this.sUid, 5);
        }
        if (this.iActivityId != 0) {
            jceoutputstream.write(this.iActivityId, 6);
        }
        if (this.iGameId != 0) {
            jceoutputstream.write(this.iGameId, 7);
        }
    }

    public void readFrom(JceInputStream jceinputstream) {
        this.iQuestionId = jceinputstream.read(this.iQuestionId, 0, true);
        this.sAnswer = jceinputstream.readString(1, true);
        this.iTimeCost = jceinputstream.read(this.iTimeCost, 2, false);
        this.sDate = jceinputstream.readString(3, false);
        this.iPaperId = jceinputstream.read(this.iPaperId, 4, false);
        this.sUid = jceinputstream.readString(5, false);
        this.iActivityId = jceinputstream.read(this.iActivityId, 6, false);
        this.iGameId = jceinputstream.read(this.iGameId, 7, false);
    }
}
