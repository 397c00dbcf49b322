/*
 * Response holding one int medalNumber at tag 0; writeTo emits it even when it is 0, and readFrom
 * requires it.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetUserMedalNumberRsp extends JceStruct
{

    public TGetUserMedalNumberRsp()
    {
        medalNumber = 0;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(medalNumber, 0);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        medalNumber = jceinputstream.read(medalNumber, 0, true);
    }

    public int medalNumber;
}
