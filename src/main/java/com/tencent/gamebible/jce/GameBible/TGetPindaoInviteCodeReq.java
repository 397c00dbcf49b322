/*
 * Request carrying one pindao id under optional JCE tag 0. writeTo omits the tag when the id is
 * zero, and readFrom then keeps pindao_id at its current value.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetPindaoInviteCodeReq extends JceStruct
{
    public long pindao_id = 0L;

    public TGetPindaoInviteCodeReq()
    {
    }

    public void writeTo(JceOutputStream output)
    {
        if (this.pindao_id != 0L)
            output.write(this.pindao_id, 0);
    }

    public void readFrom(JceInputStream input)
    {
        this.pindao_id = input.read(this.pindao_id, 0, false);
    }
}
