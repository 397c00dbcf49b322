/*
 * Request with one string, sDate, at tag 0; it is always written and read back as a required
 * string.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetUserWrongQuestionReq extends JceStruct
{
    public String sDate = "";

    public void writeTo( JceOutputStream _os )
    {
        _os.write(sDate, 0);
    }

    public void readFrom( JceInputStream _is )
    {
        sDate = (String)(_is.readString(0, true));
    }
}
