/*
 * Wraps a single TThirdLoginInfo struct as required JCE tag 0.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyLoginBy3rdAccountV2Req extends JceStruct {
    static TThirdLoginInfo cache_thirdLoginInfo;
    public TThirdLoginInfo thirdLoginInfo = null;

    public TBodyLoginBy3rdAccountV2Req() {
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(thirdLoginInfo, 0);
    }

    public void readFrom(JceInputStream jceinputstream) {
        // The static instance is made on the first read and passed as a sample that tells the
        // reader which struct type tag 0 holds.
        if(cache_thirdLoginInfo == null)
            cache_thirdLoginInfo = new TThirdLoginInfo();
        thirdLoginInfo = (TThirdLoginInfo)jceinputstream.read(cache_thirdLoginInfo, 0, true);
    }
}
