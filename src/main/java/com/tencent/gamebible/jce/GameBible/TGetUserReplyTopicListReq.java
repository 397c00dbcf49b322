/*
 * Request carrying one int, iStartIndex, at tag 0; writeTo always emits it and readFrom treats it
 * as required.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetUserReplyTopicListReq extends JceStruct
{
    public int iStartIndex = 0;

    public void writeTo( JceOutputStream _os )
    {
        _os.write(iStartIndex, 0);
    }

    public void readFrom( JceInputStream _is )
    {
        iStartIndex = (int)(_is.read(iStartIndex, 0, true));
    }
}
