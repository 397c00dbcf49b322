/*
 * Request with a required flag at tag 0, a required long at tag 1 and an optional byte array at
 * tag 2 that writeTo skips when null.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetInterestedUserFeedsReq extends JceStruct {
    static byte[] cache_context;
    public boolean is_start = true;
    public long close_dav_time = 0;
    public byte[] context = null;

    public void writeTo(JceOutputStream os) {
        os.write(this.is_start, 0);
        os.write(this.close_dav_time, 1);
        if (this.context != null) {
            os.write(this.context, 2);
        }

    }

    public void readFrom(JceInputStream is) {
        this.is_start = is.read(this.is_start, 0, true);
        this.close_dav_time = is.read(this.close_dav_time, 1, true);
        // The static one-byte array is only a prototype that tells the stream to decode tag 2 as a
        // byte array; it is created once and shared.
        if (cache_context == null) {
            cache_context = new byte[1];
            cache_context[0] = 0;
        }

        this.context = ((byte[]) is.read(cache_context, 2, false));
    }
}
