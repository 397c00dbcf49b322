/*
 * Picture descriptor with a required suffix string at tag 0 and an optional width and height at
 * tags 1 and 2.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TSinglePicInfo extends JceStruct {

    public String suffix;
    public int width;
    public int height;

    public TSinglePicInfo() {
        suffix = "";
        width = 0;
        height = 0;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(suffix, 0);
        // Zero dimensions are not written. readFrom keeps each current value as the default, so a
        // fresh instance decodes absent ones as 0.
        if (width != 0) {
            _os.write(width, 1);
        }
        if (height != 0) {
            _os.write(height, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        suffix = _is.readString(0, true);
        width = _is.read(width, 1, false);
        height = _is.read(height, 2, false);
    }
}
