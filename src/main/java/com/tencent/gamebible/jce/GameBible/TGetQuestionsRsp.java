/*
 * Question list response like the H5 variant but without a paper id, so the date string and answer
 * time sit at tags 1 and 2. The list at tag 0 is always written and required on read, and the
 * other two fields are optional.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetQuestionsRsp extends JceStruct {
    /**
     * Shared decode template built lazily, with one TQuestion element.
     */
    static ArrayList<TQuestion> cache_vecData;
    public ArrayList<TQuestion> vecData = null;
    public String sDate = "";
    public int iAnswerTime = 0;

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.vecData, 0);
        if (this.sDate != null) {
            jceOutputStream.write(this.sDate, 1);
        }
        if (this.iAnswerTime != 0) {
            jceOutputStream.write(this.iAnswerTime, 2);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_vecData == null) {
            cache_vecData = new ArrayList();
            TQuestion tQuestion = new TQuestion();
            cache_vecData.add(tQuestion);
        }
        this.vecData = (ArrayList) jceInputStream.read(cache_vecData, 0, true);
        this.sDate = jceInputStream.readString(1, false);
        this.iAnswerTime = jceInputStream.read(this.iAnswerTime, 2, false);
    }
}
