/*
 * Response holding two counts, created topics at tag 0 and replied topics at tag 1. Both are
 * always written and both are required on read, so a peer must use this numbering.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetUserTopicCountRsp extends JceStruct
{
    public int iCreatedTopicCount = 0;
    public int iReplyTopicCount = 0;

    public void writeTo( JceOutputStream _os )
    {
        _os.write(iCreatedTopicCount, 0);
        _os.write(iReplyTopicCount, 1);
    }

    public void readFrom( JceInputStream _is )
    {
        iCreatedTopicCount = (int)(_is.read(iCreatedTopicCount, 0, true));
        iReplyTopicCount = (int)(_is.read(iReplyTopicCount, 1, true));
    }
}
