/*
 * Holds one int, pindao_type, at tag 0 that is written only when nonzero; when tag 0 is absent on
 * read, the field keeps its current value.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetPindaoByTypeReq extends JceStruct
{
    public int pindao_type = 0;

    public void writeTo(JceOutputStream _os) {
        if (this.pindao_type != 0)
            _os.write(this.pindao_type, 0);
    }

    public void readFrom(JceInputStream _is)
    {
        this.pindao_type = _is.read(this.pindao_type, 0, false);
    }
}
