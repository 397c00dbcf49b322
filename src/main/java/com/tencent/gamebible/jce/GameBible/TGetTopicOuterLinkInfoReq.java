/*
 * Holds one outlink_id string at JCE tag 0; the constructor sets it to an empty string, writeTo
 * always emits it, and readFrom requires it.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetTopicOuterLinkInfoReq extends JceStruct
{

    public TGetTopicOuterLinkInfoReq()
    {
        outlink_id = "";
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(outlink_id, 0);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        outlink_id = jceinputstream.readString(0, true);
    }

    public String outlink_id;
}
