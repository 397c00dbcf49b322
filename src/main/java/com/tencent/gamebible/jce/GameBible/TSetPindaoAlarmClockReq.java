/*
 * Request with a pindao id, an hour and a minute at JCE tags 0 to 2, all optional. Each is written
 * only when nonzero and read with its current value as the fallback.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TSetPindaoAlarmClockReq extends JceStruct {

    public long pindao_id;
    public int notify_hour;
    public int notify_minute;

    public TSetPindaoAlarmClockReq() {
        pindao_id = 0l;
        notify_hour = 0;
        notify_minute = 0;
    }

    public void writeTo(JceOutputStream _os) {
        if (pindao_id != 0l) {
            _os.write(pindao_id, 0);
        }
        // For example, a notify_hour of 0 is omitted, and readFrom on a fresh instance keeps 0, so
        // a zero hour survives the round trip.
        if (notify_hour != 0) {
            _os.write(notify_hour, 1);
        }
        if (notify_minute != 0) {
            _os.write(notify_minute, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        pindao_id = _is.read(pindao_id, 0, false);
        notify_hour = _is.read(notify_hour, 1, false);
        notify_minute = _is.read(notify_minute, 2, false);
    }
}
