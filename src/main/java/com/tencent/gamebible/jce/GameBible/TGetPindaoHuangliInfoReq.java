/*
 * Request carrying a user id and a pindao id as JCE tags 0 and 1. writeTo leaves out tag 0 when
 * userId is zero and tag 1 when pindaoId is null, and readFrom treats both tags as optional.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetPindaoHuangliInfoReq extends JceStruct
{
    public long userId = 0L;
    public String pindaoId = "";

    public TGetPindaoHuangliInfoReq()
    {
    }

    public void writeTo(JceOutputStream output)
    {
        if (this.userId != 0L)
            output.write(this.userId, 0);
        if (this.pindaoId != null)
            output.write(this.pindaoId, 1);
    }

    public void readFrom(JceInputStream input)
    {
        this.userId = input.read(this.userId, 0, false);
        this.pindaoId = input.readString(1, false);
    }
}
