/*
 * Request carrying one channel id as JCE tag 0. writeTo omits the tag when the id is 0 and
 * readFrom treats it as optional, so an id of 0 and a missing id look the same.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TUnSubscribeShowGirlReq extends JceStruct
{
    public long pindao_id;
    
    public TUnSubscribeShowGirlReq()
    {
        this.pindao_id = 0L;
    }
    
    public void writeTo(final JceOutputStream jceOutputStream) {
        if (this.pindao_id != 0L) {
            jceOutputStream.write(this.pindao_id, 0);
        }
    }
    
    public void readFrom(final JceInputStream jceInputStream) {
        this.pindao_id = jceInputStream.read(this.pindao_id, 0, false);
    }
}
