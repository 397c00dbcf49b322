/*
 * Holds one int, pindao_type, at tag 0, which is written only when nonzero; on read an absent tag
 * leaves the current value, 0 on a new object.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetOtherGamePindaoByTypeReq extends JceStruct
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
