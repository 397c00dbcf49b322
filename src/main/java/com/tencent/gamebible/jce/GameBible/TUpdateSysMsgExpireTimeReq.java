/*
 * Request pairing a message id (tag 0, int) with an expiry time (tag 1, long). Both are always
 * written, even when 0, and both are read with the required flag set, so neither tag may be
 * missing from the input.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TUpdateSysMsgExpireTimeReq extends JceStruct
{
    public int msg_id;
    public long expire_time;
    
    public TUpdateSysMsgExpireTimeReq()
    {
        this.msg_id = 0;
        this.expire_time = 0L;
    }
    
    public void writeTo(final JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.msg_id, 0);
        jceOutputStream.write(this.expire_time, 1);
    }
    
    public void readFrom(final JceInputStream jceInputStream) {
        this.msg_id = jceInputStream.read(this.msg_id, 0, true);
        this.expire_time = jceInputStream.read(this.expire_time, 1, true);
    }
}
