/*
 * Response with two lists, recommended game entries at tag 0 and tag entries at tag 1; both are
 * always written and both are required on read.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGuideInfoV022Rsp extends JceStruct
{
    public ArrayList<TGuideRecommendGameInfo> gameList = null;
    public ArrayList<TGuideRecommendTagInfo> tagList = null;

    /**
     * Static one-element templates, filled on the first read and reused by every instance. From
     * them the stream learns to build TGuideRecommendGameInfo and TGuideRecommendTagInfo elements.
     */
    static ArrayList<TGuideRecommendGameInfo> cache_gameList = null;
    static ArrayList<TGuideRecommendTagInfo> cache_tagList = null;

    public void writeTo( JceOutputStream _os )
    {
        _os.write(gameList, 0);
        _os.write(tagList, 1);
    }

    public void readFrom( JceInputStream _is )
    {
        if ( null == cache_gameList )
        {
            cache_gameList = new ArrayList();
            TGuideRecommendGameInfo _t2 = new TGuideRecommendGameInfo();
            cache_gameList.add(_t2);
        }
        gameList = (ArrayList<TGuideRecommendGameInfo>)(_is.read(cache_gameList, 0, true));
        if ( null == cache_tagList )
        {
            cache_tagList = new ArrayList();
            TGuideRecommendTagInfo _t2 = new TGuideRecommendTagInfo();
            cache_tagList.add(_t2);
        }
        tagList = (ArrayList<TGuideRecommendTagInfo>)(_is.read(cache_tagList, 1, true));
    }
}
