/*
 * Wraps a single url as JCE tag 0, which writeTo always writes and readFrom reads as required, so
 * a stream lacking tag 0 fails to decode.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TPublishPictextByOutsideLinkReq extends JceStruct
{
    public String url;
    
    public TPublishPictextByOutsideLinkReq() {
        this.url = "";
    }
    
    public void writeTo(final JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.url, 0);
    }
    
    public void readFrom(final JceInputStream jceInputStream) {
        this.url = jceInputStream.readString(0, true);
    }
}
