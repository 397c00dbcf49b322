/*
 * Response holding a list of TGuideRecommendTagInfo at tag 0, written every time and required on
 * read.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetGuideRecommendTagListRsp extends JceStruct
{
    static ArrayList<TGuideRecommendTagInfo> cache_tagList;
    public ArrayList<TGuideRecommendTagInfo> tagList = null;

    public TGetGuideRecommendTagListRsp()
    {
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(tagList, 0);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        // Built on the first readFrom and shared by every instance; its blank
        // TGuideRecommendTagInfo only tells the decoder the element type.
        if (cache_tagList == null)
        {
            cache_tagList = new ArrayList();
            TGuideRecommendTagInfo tguiderecommendtaginfo = new TGuideRecommendTagInfo();
            cache_tagList.add(tguiderecommendtaginfo);
        }
        tagList = (ArrayList)jceinputstream.read(cache_tagList, 0, true);
    }
}
