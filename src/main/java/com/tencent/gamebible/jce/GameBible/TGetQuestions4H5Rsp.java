/*
 * Question list response. The list at tag 0 is always written and required on read. Paper id, date
 * string and answer time, at tags 1 to 3, are optional and are sent only when non-zero or
 * non-null.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetQuestions4H5Rsp extends JceStruct {
    /**
     * Static template built on the first decode and shared by every instance. Its one TQuestion
     * tells the stream the element type.
     */
    static ArrayList<TQuestion> cache_vecData;
    public ArrayList<TQuestion> vecData = null;
    public int iPaperId = 0;
    public String sDate = "";
    public int iAnswerTime = 0;

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.vecData, 0);
        if (this.iPaperId != 0) {
            jceOutputStream.write(this.iPaperId, 1);
        }
        if (this.sDate != null) {
            jceOutputStream.write(this.sDate, 2);
        }
        if (this.iAnswerTime != 0) {
            jceOutputStream.write(this.iAnswerTime, 3);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_vecData == null) {
            cache_vecData = new ArrayList();
            TQuestion tQuestion = new TQuestion();
            cache_vecData.add(tQuestion);
        }
        this.vecData = (ArrayList) jceInputStream.read(cache_vecData, 0, true);
        this.iPaperId = jceInputStream.read(this.iPaperId, 1, false);
        this.sDate = jceInputStream.readString(2, false);
        this.iAnswerTime = jceInputStream.read(this.iAnswerTime, 3, false);
    }
}
