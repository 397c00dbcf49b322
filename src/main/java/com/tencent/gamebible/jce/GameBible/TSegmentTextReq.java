/*
 * Carries one user text string as required tag 0, written unconditionally and demanded by
 * readFrom.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TSegmentTextReq extends JceStruct
{
    public String sUserText = "";

    @Override
    public void writeTo(JceOutputStream jceos)
    {
        jceos.write(this.sUserText, 0);
    }

    @Override
    public void readFrom(JceInputStream jceis)
    {
        this.sUserText = jceis.readString(0, true);

    }

}
