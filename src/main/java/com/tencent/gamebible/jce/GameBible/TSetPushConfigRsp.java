/*
 * Response with one int ret at JCE tag 0, written even when zero and read as a required field.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TSetPushConfigRsp extends JceStruct {

    public int ret;

    public TSetPushConfigRsp() {
        ret = 0;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(ret, 0);
    }

    public void readFrom(JceInputStream _is) {
        ret = _is.read(ret, 0, true);
    }
}
