/*
 * Encodes an on/off flag with an hour and minute on tags 0 to 2, all optional.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TPindaoAlarmClock extends JceStruct {
    public boolean enable = false;
    public int hour = 0;
    public int minute = 0;

    public void writeTo(JceOutputStream _os) {
        // Only a true flag and non-zero times are written. A disabled clock at 0:00 therefore
        // writes nothing, and reading that back into a fresh object leaves enable false and both
        // times 0.
        if (this.enable) {
            _os.write(this.enable, 0);
        }
        if (this.hour != 0) {
            _os.write(this.hour, 1);
        }
        if (this.minute != 0) {
            _os.write(this.minute, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.enable = _is.read(this.enable, 0, false);
        this.hour = _is.read(this.hour, 1, false);
        this.minute = _is.read(this.minute, 2, false);
    }
}
