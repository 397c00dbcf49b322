/*
 * Response with a list of game entries at tag 0 and a list of TGuideRecommendPindaoInfoV27 entries
 * at tag 1. Both are written every time and both are required when read, in the same order.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGuideInfoV27Rsp extends JceStruct
{
    public ArrayList<TGuideRecommendGameInfoV27> gameList = null;
    public ArrayList<TGuideRecommendPindaoInfoV27> pindaoList = null;

    /**
     * Static templates, filled lazily in readFrom and shared by all instances. Each holds one
     * default element so the stream knows which struct to build for each item.
     */
    static ArrayList<TGuideRecommendGameInfoV27> cache_gameList = null;
    static ArrayList<TGuideRecommendPindaoInfoV27> cache_pindaoList = null;

    public void writeTo( JceOutputStream _os )
    {
        _os.write(gameList, 0);
        _os.write(pindaoList, 1);
    }

    public void readFrom( JceInputStream _is )
    {
        if ( null == cache_gameList )
        {
            cache_gameList = new ArrayList();
            TGuideRecommendGameInfoV27 _t2 = new TGuideRecommendGameInfoV27();
            cache_gameList.add(_t2);
        }
        gameList = (ArrayList<TGuideRecommendGameInfoV27>)(_is.read(cache_gameList, 0, true));
        if ( null == cache_pindaoList )
        {
            cache_pindaoList = new ArrayList();
            TGuideRecommendPindaoInfoV27 _t2 = new TGuideRecommendPindaoInfoV27();
            cache_pindaoList.add(_t2);
        }
        pindaoList = (ArrayList<TGuideRecommendPindaoInfoV27>)(_is.read(cache_pindaoList, 1, true));
    }
}
