/*
 * Request naming a user id, a medal id and a medal level, written as tags 0, 1 and 2 in that order
 * and all required when read back.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGrantMedalReq extends JceStruct
{
    public long userId = 0;
    public int medalId = 0;
    public int medalLevel = 0;

    public void writeTo( JceOutputStream _os )
    {
        _os.write(userId, 0);
        _os.write(medalId, 1);
        _os.write(medalLevel, 2);
    }

    public void readFrom( JceInputStream _is )
    {
        userId = (long)(_is.read(userId, 0, true));
        medalId = (int)(_is.read(medalId, 1, true));
        medalLevel = (int)(_is.read(medalLevel, 2, true));
    }
}
