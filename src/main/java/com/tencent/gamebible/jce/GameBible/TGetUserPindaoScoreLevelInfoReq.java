/*
 * Request holding two long ids, lUin at tag 0 and lPindaoId at tag 1, both always written and both
 * required when read back.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetUserPindaoScoreLevelInfoReq extends JceStruct
{
    public long lUin = 0;
    public long lPindaoId = 0;

    public void writeTo( JceOutputStream _os )
    {
        _os.write(lUin, 0);
        _os.write(lPindaoId, 1);
    }

    public void readFrom( JceInputStream _is )
    {
        lUin = (long)(_is.read(lUin, 0, true));
        lPindaoId = (long)(_is.read(lPindaoId, 1, true));
    }
}
