/*
 * Sends one report id as JCE tag 0; the value is written unconditionally, zero included, and
 * readFrom treats the tag as required.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 *  上报配置
 */
public final class TPushLogReportConfReq extends JceStruct {
    /**
     * 上报Id
     */
    public int report_id = 0;
    public TPushLogReportConfReq() {
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(report_id, 0);
    }

    public void readFrom(JceInputStream jceinputstream) {
        report_id = jceinputstream.read(report_id, 0, true);
    }
}
