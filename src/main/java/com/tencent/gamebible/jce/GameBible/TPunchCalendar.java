/*
 * Holds a date, a count and a time_stamp as optional JCE tags 0 to 2; writeTo skips any field
 * equal to 0 and readFrom keeps the field's current value for each absent tag, so zeros round-trip
 * without being stored in the stream.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TPunchCalendar extends JceStruct
{
    public int date;
    public int count;
    public long time_stamp;
    
    public TPunchCalendar() {
        this.date = 0;
        this.count = 0;
        this.time_stamp = 0L;
    }
    
    public void writeTo(final JceOutputStream jceOutputStream) {
        if (this.date != 0) {
            jceOutputStream.write(this.date, 0);
        }
        if (this.count != 0) {
            jceOutputStream.write(this.count, 1);
        }
        if (this.time_stamp != 0L) {
            jceOutputStream.write(this.time_stamp, 2);
        }
    }
    
    public void readFrom(final JceInputStream jceInputStream) {
        this.date = jceInputStream.read(this.date, 0, false);
        this.count = jceInputStream.read(this.count, 1, false);
        this.time_stamp = jceInputStream.read(this.time_stamp, 2, false);
    }
}
