/*
 * Splash screen response with ten fields at JCE tags 0 to 9. Tags 0 to 6 (the two URLs, the source
 * type, the validity times, lastTime and background) are always written and required on read.
 * sourceMd5, limitNum and dataId at tags 7 to 9 are optional.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TSplashScreenRsp extends JceStruct {

    public String schemaUrl;
    public String sourceUrl;
    public int sourceType;
    public long validBeginTime;
    public long validEndTime;
    public int lastTime;
    public String background;
    public String sourceMd5;
    public int limitNum;
    public int dataId;

    public TSplashScreenRsp() {
        schemaUrl = "";
        sourceUrl = "";
        sourceType = 0;
        validBeginTime = 0l;
        validEndTime = 0l;
        lastTime = 0;
        background = "";
        sourceMd5 = "";
        limitNum = 0;
        dataId = 0;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(schemaUrl, 0);
        _os.write(sourceUrl, 1);
        _os.write(sourceType, 2);
        _os.write(validBeginTime, 3);
        _os.write(validEndTime, 4);
        _os.write(lastTime, 5);
        _os.write(background, 6);
        // sourceMd5 is skipped only when null, and the two ints only when zero. A sender keeping
        // the constructor defaults therefore emits tags 0 to 7, since "" is not null.
        if (sourceMd5 != null) {
            _os.write(sourceMd5, 7);
        }
        if (limitNum != 0) {
            _os.write(limitNum, 8);
        }
        if (dataId != 0) {
            _os.write(dataId, 9);
        }
    }

    public void readFrom(JceInputStream _is) {
        schemaUrl = _is.readString(0, true);
        sourceUrl = _is.readString(1, true);
        sourceType = _is.read(sourceType, 2, true);
        validBeginTime = _is.read(validBeginTime, 3, true);
        validEndTime = _is.read(validEndTime, 4, true);
        lastTime = _is.read(lastTime, 5, true);
        background = _is.readString(6, true);
        sourceMd5 = _is.readString(7, false);
        // limitNum and dataId are read with their current values as defaults, so absent tags leave
        // them at 0 on a fresh instance.
        limitNum = _is.read(limitNum, 8, false);
        dataId = _is.read(dataId, 9, false);
    }
}
