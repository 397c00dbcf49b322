/*
 * Request wrapping one required TQueryGameDataNeedInfo struct as JCE tag 0.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetPreviewUserGameDataReq extends JceStruct {
    public TQueryGameDataNeedInfo queryGameDataNeedInfo = null;

    public TGetPreviewUserGameDataReq() {
    }

    public void writeTo(JceOutputStream jceOutputStream) {

        jceOutputStream.write(this.queryGameDataNeedInfo, 0);
    }

    /**
     * Prototype instance passed to read so the stream knows which struct to decode; it is created
     * on the first readFrom and shared by every instance.
     */
    static TQueryGameDataNeedInfo cache_queryGameDataNeedInfo;

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_queryGameDataNeedInfo == null) {
            cache_queryGameDataNeedInfo = new TQueryGameDataNeedInfo();
        }
        this.queryGameDataNeedInfo = ((TQueryGameDataNeedInfo) jceInputStream.read(cache_queryGameDataNeedInfo, 0, true));
    }
}
