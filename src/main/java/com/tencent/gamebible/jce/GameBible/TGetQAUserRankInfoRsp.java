/*
 * Wraps one user's QA rank info as a nested struct at tag 0, which is always written and required
 * when read.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetQAUserRankInfoRsp extends JceStruct {
    /**
     * Template instance for decoding tag 0, created lazily and shared across all instances.
     */
    static TUserQARankInfo cache_userQARankInfo;
    public TUserQARankInfo userQARankInfo = null;

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.userQARankInfo, 0);
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_userQARankInfo == null) {
            cache_userQARankInfo = new TUserQARankInfo();
        }
        this.userQARankInfo = (TUserQARankInfo) jceInputStream.read(cache_userQARankInfo, 0, true);
    }
}
