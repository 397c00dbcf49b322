/*
 * Describes one push time window as a JCE struct: start and end hours, a text label, an in_time
 * value and a selection state, under tags 0 to 4.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 推送时间配置
 */
public final class TPushConfigTime extends JceStruct {
    /**
     * 开始时间，单位小时
     */
    public int start_hour = 0;
    /**
     * 结束时间，单位小时
     */
    public int end_hour = 0;
    /**
     * 时间描述
     */
    public String desc = "";
    public int in_time = 0;
    /**
     * 是否选中该时间段
     */
    public int select_status = 0;

    public TPushConfigTime() {
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(start_hour, 0);
        jceoutputstream.write(end_hour, 1);
        // Unlike select_status, desc has no null guard and tag 2 is required on read, so a value
        // is expected here.
        jceoutputstream.write(desc, 2);
        jceoutputstream.write(in_time, 3);
        // select_status is the only optional field: zero is skipped on write and tag 4 is read as
        // optional.
        if (select_status != 0) {
            jceoutputstream.write(select_status, 4);
        }
    }

    public void readFrom(JceInputStream jceinputstream) {
        start_hour = jceinputstream.read(start_hour, 0, true);
        end_hour = jceinputstream.read(end_hour, 1, true);
        desc = jceinputstream.readString(2, true);
        in_time = jceinputstream.read(in_time, 3, true);
        select_status = jceinputstream.read(select_status, 4, false);
    }
}
