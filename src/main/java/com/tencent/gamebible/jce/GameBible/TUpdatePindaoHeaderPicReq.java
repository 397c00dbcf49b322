/*
 * Request pairing a channel id (tag 0) with a header picture string (tag 1). Both are written
 * unconditionally, even when 0 or empty, and both are read with the required flag set instead of
 * being optional.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TUpdatePindaoHeaderPicReq extends JceStruct
{
    public long lPindaoId;
    public String sHeadPic;
    
    public TUpdatePindaoHeaderPicReq()
    {
        this.lPindaoId = 0L;
        this.sHeadPic = "";
    }
    
    public void writeTo(final JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lPindaoId, 0);
        jceOutputStream.write(this.sHeadPic, 1);
    }
    
    public void readFrom(final JceInputStream jceInputStream) {
        this.lPindaoId = jceInputStream.read(this.lPindaoId, 0, true);
        this.sHeadPic = jceInputStream.readString(1, true);
    }
}
