/*
 * Paging request for one user's medals, with userId, startIndex and pageSize at tags 0 to 2. All
 * three are written every time, zeros included, and all are required by readFrom.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetUserMedalListReq extends JceStruct
{

    public TGetUserMedalListReq()
    {
        userId = 0L;
        startIndex = 0;
        pageSize = 0;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(userId, 0);
        jceoutputstream.write(startIndex, 1);
        jceoutputstream.write(pageSize, 2);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        userId = jceinputstream.read(userId, 0, true);
        startIndex = jceinputstream.read(startIndex, 1, true);
        pageSize = jceinputstream.read(pageSize, 2, true);
    }

    public long userId;
    public int startIndex;
    public int pageSize;
}
