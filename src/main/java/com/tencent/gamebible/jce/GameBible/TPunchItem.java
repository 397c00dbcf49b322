/*
 * Holds seq, time, location and a double value as optional JCE tags 0 to 3, with writeTo skipping
 * zeros and a null location and readFrom using each numeric field's current value as the fallback.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TPunchItem extends JceStruct
{
    public int seq;
    public long time;
    public String location;
    public double value;
    
    public TPunchItem() {
        this.seq = 0;
        this.time = 0L;
        this.location = "";
        this.value = 0.0;
    }
    
    public void writeTo(final JceOutputStream jceOutputStream) {
        if (this.seq != 0) {
            jceOutputStream.write(this.seq, 0);
        }
        if (this.time != 0L) {
            jceOutputStream.write(this.time, 1);
        }
        if (this.location != null) {
            jceOutputStream.write(this.location, 2);
        }
        // The comparison with 0.0 is exact, and -0.0 also compares equal, so it is dropped and
        // reads back as 0.0 on a new object.
        if (this.value != 0.0) {
            jceOutputStream.write(this.value, 3);
        }
    }
    
    public void readFrom(final JceInputStream jceInputStream) {
        this.seq = jceInputStream.read(this.seq, 0, false);
        this.time = jceInputStream.read(this.time, 1, false);
        this.location = jceInputStream.readString(2, false);
        this.value = jceInputStream.read(this.value, 3, false);
    }
}
