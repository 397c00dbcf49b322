/*
 * Holds the reply to a gain request: the return code and balance are required tags, and the gain
 * time and time span are optional ones.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyGainFreeItemResp extends JceStruct {
    public int iBalance = 0;
    public int iRet = 0;
    public long lGainTime = 0;
    public long lTimeSpan = 0;

    public TBodyGainFreeItemResp() {
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(iRet, 0);
        jceoutputstream.write(iBalance, 1);
        // A zero time is left out of the stream. readFrom passes the current field as the default,
        // so a fresh object reads it back as 0. For example, an lTimeSpan of 0 omits tag 3 and the
        // reader keeps 0.
        if(lGainTime != 0)
            jceoutputstream.write(lGainTime, 2);
        if(lTimeSpan != 0)
            jceoutputstream.write(lTimeSpan, 3);
    }

    public void readFrom(JceInputStream jceinputstream) {
        iRet = jceinputstream.read(iRet, 0, true);
        iBalance = jceinputstream.read(iBalance, 1, true);
        lGainTime = jceinputstream.read(lGainTime, 2, false);
        lTimeSpan = jceinputstream.read(lTimeSpan, 3, false);
    }
}
