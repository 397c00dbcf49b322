/*
 * Paging request with a start offset under tag 0 and a page size under tag 1, both optional on the
 * wire.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetInvitedUserReq extends JceStruct
{
    public int begin = 0;
    public int size = 0;
    
    public void writeTo(JceOutputStream stream)
    {
        // Zero values are omitted. For example, begin 0 and size 20 encode only tag 1, and
        // decoding into a new object leaves begin at 0.
        if (this.begin != 0) {
            stream.write(this.begin, 0);
        }
        if (this.size != 0) {
            stream.write(this.size, 1);
        }
    }
    
    public void readFrom(JceInputStream stream)
    {
        this.begin = stream.read(this.begin, 0, false);
        this.size = stream.read(this.size, 1, false);
    }
}
