/*
 * Carries an optional int waitTimeUS under tag 0 and an optional byte array under tag 1. A zero
 * time and a null array are not written, and neither tag is required on read.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TTestReq extends JceStruct {
    public int waitTimeUS = 0;
    public byte[] data = null;

    public TTestReq() {
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        if (this.waitTimeUS != 0) {
            jceoutputstream.write(this.waitTimeUS, 0);
        }
        if (this.data != null) {
            jceoutputstream.write(this.data, 1);
        }
    }

    /**
     * A lazily created one-element array shared by all instances; it tells the stream that tag 1
     * is decoded as a byte array.
     */
    static byte[] cache_data;

    public void readFrom(JceInputStream jceinputstream) {
        this.waitTimeUS = jceinputstream.read(this.waitTimeUS, 0, false);
        if (null == cache_data) {
            cache_data = ((byte[]) new byte[1]);
            ((byte[]) cache_data)[0] = 0;
        }
        this.data = ((byte[]) jceinputstream.read(cache_data, 1, false));
    }
}
