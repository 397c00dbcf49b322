/*
 * Report request with an id at tag 0 that is always written and required, followed by optional
 * pid, reason and type at tags 1 to 3. Zero numbers and a null reason are omitted on write. On
 * read, the current values serve as defaults, so in a fresh instance a type left at 0 decodes as
 * 0.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TReportContentReq extends JceStruct
{
    public long id = 0L;
    public long pid = 0L;
    public String reason = "";
    public int type = 0;

    @Override
    public void writeTo(JceOutputStream jceos)
    {
        jceos.write(this.id, 0);
        if (0L != this.pid)
        {
            jceos.write(this.pid, 1);
        }
        if (null != this.reason)
        {
            jceos.write(this.reason, 2);
        }
        if (0 != this.type)
        {
            jceos.write(this.type, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream jceis)
    {
        this.id = jceis.read(this.id, 0, true);

        this.pid = jceis.read(this.pid, 1, false);

        this.reason = jceis.readString(2, false);

        this.type = jceis.read(this.type, 3, false);

    }

}
