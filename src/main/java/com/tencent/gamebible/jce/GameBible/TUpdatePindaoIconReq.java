/*
 * Request pairing a channel id (tag 0) with an icon string (tag 1). Both are written
 * unconditionally, even when 0 or empty, and both are read with the required flag set.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TUpdatePindaoIconReq extends JceStruct
{
    public long lPindaoId;
    public String sIcon;
    
    public TUpdatePindaoIconReq()
    {
        this.lPindaoId = 0L;
        this.sIcon = "";
    }
    
    public void writeTo(final JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lPindaoId, 0);
        jceOutputStream.write(this.sIcon, 1);
    }
    
    public void readFrom(final JceInputStream jceInputStream) {
        this.lPindaoId = jceInputStream.read(this.lPindaoId, 0, true);
        this.sIcon = jceInputStream.readString(1, true);
    }
}
