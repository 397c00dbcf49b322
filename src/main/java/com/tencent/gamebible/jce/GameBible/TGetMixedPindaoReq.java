/*
 * Paging request with a start index under tag 0 and a requested count under tag 1, each sent only
 * when non-zero.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetMixedPindaoReq extends JceStruct
{
    public int index = 0;
    public int reqNum = 0;
    
    public void writeTo(JceOutputStream stream)
    {
        if (this.index != 0) {
            stream.write(this.index, 0);
        }
        if (this.reqNum != 0) {
            stream.write(this.reqNum, 1);
        }
    }
    
    public void readFrom(JceInputStream stream)
    {
        // Absent tags keep each field's current value, so an index of 0 round-trips as an omitted
        // tag.
        this.index = stream.read(this.index, 0, false);
        this.reqNum = stream.read(this.reqNum, 1, false);
    }
}
