/*
 * Reply with an int result at tag 0 and a message string at tag 1; both are always written, and
 * readFrom requires both.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TSendHeartRsp extends JceStruct
{
    public int result = 0;
    public String message = "";

    @Override
    public void writeTo(JceOutputStream jceos)
    {
        jceos.write(this.result, 0);
        jceos.write(this.message, 1);
    }

    @Override
    public void readFrom(JceInputStream jceis)
    {
        this.result = jceis.read(this.result, 0, true);

        this.message = jceis.readString(1, true);

    }

}
