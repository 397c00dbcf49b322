/*
 * Request holding a list of strings at tag 0, always written and required on read.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetGuideRecommendTagListReq extends JceStruct
{
    static ArrayList<String> cache_apkNameList;
    public ArrayList<String> apkNameList = null;

    public TGetGuideRecommendTagListReq()
    {
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        // No null check here, so apkNameList should be set before encoding.
        jceoutputstream.write(apkNameList, 0);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        // The template list holds one empty string so the decoder reads tag 0 as a list of String;
        // it is built on the first decode and kept in a static field.
        if (cache_apkNameList == null)
        {
            cache_apkNameList = new ArrayList();
            String s = "";
            cache_apkNameList.add(s);
        }
        apkNameList = (ArrayList)jceinputstream.read(cache_apkNameList, 0, true);
    }
}
