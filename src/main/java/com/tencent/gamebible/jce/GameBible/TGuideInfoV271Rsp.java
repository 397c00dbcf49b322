/*
 * Response with a single list of TGuideRecommendGameInfoV271 at tag 0, always written and required
 * on read.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGuideInfoV271Rsp extends JceStruct
{
    public ArrayList<TGuideRecommendGameInfoV271> gameList = null;

    /**
     * One-element template, created on the first read and shared across instances, that gives the
     * decoder the element type for tag 0.
     */
    static ArrayList<TGuideRecommendGameInfoV271> cache_gameList = null;

    public void writeTo( JceOutputStream _os )
    {
        _os.write(gameList, 0);
    }

    public void readFrom( JceInputStream _is )
    {
        if ( null == cache_gameList )
        {
            cache_gameList = new ArrayList();
            TGuideRecommendGameInfoV271 _t2 = new TGuideRecommendGameInfoV271();
            cache_gameList.add(_t2);
        }
        gameList = (ArrayList<TGuideRecommendGameInfoV271>)(_is.read(cache_gameList, 0, true));
    }
}
