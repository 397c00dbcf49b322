/*
 * Request naming a pindao by id under JCE tag 0. writeTo always emits the tag and readFrom
 * requires it, so a message without it fails to decode.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetPindaoOwnerTipsReq extends JceStruct
{
    public long pindao_id = 0L;

    public TGetPindaoOwnerTipsReq()
    {
    }

    public void writeTo(JceOutputStream output)
    {
        output.write(this.pindao_id, 0);
    }

    public void readFrom(JceInputStream input)
    {
        this.pindao_id = input.read(this.pindao_id, 0, true);
    }
}
