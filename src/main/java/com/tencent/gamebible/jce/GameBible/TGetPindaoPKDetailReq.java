/*
 * Request carrying one pindao id under optional JCE tag 0. A zero id is not written, and readFrom
 * keeps the current value when the tag is missing.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetPindaoPKDetailReq extends JceStruct
{
    public long pindao_id = 0L;

    public TGetPindaoPKDetailReq()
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
