/*
 * Holds a desc/bestData string pair as JCE tags 0 and 1. Each string is written only when non-null
 * and read as optional, so a message missing either tag still decodes.
 */
package com.tencent.gamebible.jce.PindaoGameDataProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBestGameDataInfo extends JceStruct
{

    public String desc;
    public String bestData;

    public TBestGameDataInfo()
    {
        desc = "";
        bestData = "";
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        if(desc != null)
            jceoutputstream.write(desc, 0);
        if(bestData != null)
            jceoutputstream.write(bestData, 1);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        desc = jceinputstream.readString(0, false);
        bestData = jceinputstream.readString(1, false);
    }
}
