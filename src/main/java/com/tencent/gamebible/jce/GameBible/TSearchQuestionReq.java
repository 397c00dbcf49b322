/*
 * Search query with a required keyword at tag 0, followed by optional paging and game filter
 * fields at tags 1 to 3. pageNo, pageSize and gameId are written only when non-zero, so a request
 * left at its defaults carries just the keyword. On decode, any of them that is absent keeps 0.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TSearchQuestionReq extends JceStruct
{
    public String keyword = "";
    public int pageNo = 0;
    public int pageSize = 0;
    public long gameId = 0L;

    @Override
    public void writeTo(JceOutputStream jceos)
    {
        jceos.write(this.keyword, 0);
        if (0 != this.pageNo)
        {
            jceos.write(this.pageNo, 1);
        }
        if (0 != this.pageSize)
        {
            jceos.write(this.pageSize, 2);
        }
        if (0L != this.gameId)
        {
            jceos.write(this.gameId, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream jceis)
    {
        this.keyword = jceis.readString(0, true);

        this.pageNo = jceis.read(this.pageNo, 1, false);

        this.pageSize = jceis.read(this.pageSize, 2, false);

        this.gameId = jceis.read(this.gameId, 3, false);

    }

}
