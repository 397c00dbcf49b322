/*
 * Request carrying a page index, a request count and two optional filters, encoded as tags 0 to 3,
 * where only tags 0 and 1 are mandatory.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetUserPindaoReq extends JceStruct
{
    public int index = 0;
    public int reqNum = 0;
    public int iContentType = 0;
    public long uid = 0;

    public void writeTo( JceOutputStream _os )
    {
        _os.write(index, 0);
        _os.write(reqNum, 1);
        // Zero is the default on both sides, so skipping it keeps a round trip exact: readFrom
        // treats tag 2 as optional and leaves 0 in place on a fresh object.
        if (0 != iContentType)
        {
            _os.write(iContentType, 2);
        }
        if (0 != uid)
        {
            _os.write(uid, 3);
        }
    }

    public void readFrom( JceInputStream _is )
    {
        index = (int)(_is.read(index, 0, true));
        reqNum = (int)(_is.read(reqNum, 1, true));
        iContentType = (int)(_is.read(iContentType, 2, false));
        uid = (long)(_is.read(uid, 3, false));
    }
}
