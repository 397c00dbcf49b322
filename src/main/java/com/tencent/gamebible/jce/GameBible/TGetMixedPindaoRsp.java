/*
 * Response with a list of pindao brief infos under tag 0, an icon string under tag 1 and a
 * background string under tag 2. All three are written without checks and required on decode, so
 * the stream rejects a message that lacks any of these tags.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetMixedPindaoRsp extends JceStruct
{
    public String background = "";
    static ArrayList<TPindaoBriefInfo> cache_mixedPindaoList;
    public String icon = "";
    public ArrayList<TPindaoBriefInfo> mixedPindaoList = null;
    
    public void writeTo(JceOutputStream stream)
    {
        stream.write(this.mixedPindaoList, 0);
        stream.write(this.icon, 1);
        stream.write(this.background, 2);
    }
    
    public void readFrom(JceInputStream stream)
    {
        // The one-element list is a class-wide prototype that names the element struct for tag 0.
        if (cache_mixedPindaoList == null)
        {
            cache_mixedPindaoList = new ArrayList();
            TPindaoBriefInfo info = new TPindaoBriefInfo();
            cache_mixedPindaoList.add(info);
        }
        this.mixedPindaoList = ((ArrayList)stream.read(cache_mixedPindaoList, 0, true));
        this.icon = stream.readString(1, true);
        this.background = stream.readString(2, true);
    }
}
