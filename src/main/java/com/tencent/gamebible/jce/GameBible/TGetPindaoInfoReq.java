/*
 * Request naming one pindao by id under JCE tag 0. writeTo always emits the tag and readFrom
 * requires it, so a message without it fails to decode.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetPindaoInfoReq extends JceStruct
{
    public long pindaoId = 0L;

    public TGetPindaoInfoReq()
    {
    }

    public void writeTo(JceOutputStream output)
    {
        output.write(this.pindaoId, 0);
    }

    public void readFrom(JceInputStream input)
    {
        this.pindaoId = input.read(this.pindaoId, 0, true);
    }
}
