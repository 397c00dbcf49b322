/*
 * Describes one recommended game: id, name, icon, backgroundColor as a long, a background string,
 * a follower count, a choice flag and a list of TGuideRecommendPindaoInfoV27 entries. writeTo
 * emits tags 0 to 7 in field order, and readFrom requires every tag, so a peer must send all
 * eight.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGuideRecommendGameInfoV27 extends JceStruct
{
    public long gameId = 0;
    public String gameName = "";
    public String gameIcon = "";
    public long backgroundColor = 0;
    public String background = "";
    public int followNumber = 0;
    public boolean isChoose = true;
    public ArrayList<TGuideRecommendPindaoInfoV27> pindaoList = null;

    /**
     * Shared template list with one default element, created on the first readFrom. It tells the
     * stream to decode the items of tag 7 as TGuideRecommendPindaoInfoV27.
     */
    static ArrayList<TGuideRecommendPindaoInfoV27> cache_pindaoList = null;

    public void writeTo( JceOutputStream _os )
    {
        _os.write(gameId, 0);
        _os.write(gameName, 1);
        _os.write(gameIcon, 2);
        _os.write(backgroundColor, 3);
        _os.write(background, 4);
        _os.write(followNumber, 5);
        _os.write(isChoose, 6);
        _os.write(pindaoList, 7);
    }

    public void readFrom( JceInputStream _is )
    {
        gameId = (long)(_is.read(gameId, 0, true));
        gameName = (String)(_is.readString(1, true));
        gameIcon = (String)(_is.readString(2, true));
        backgroundColor = (long)(_is.read(backgroundColor, 3, true));
        background = (String)(_is.readString(4, true));
        followNumber = (int)(_is.read(followNumber, 5, true));
        isChoose = (boolean)(_is.read(isChoose, 6, true));
        if ( null == cache_pindaoList )
        {
            cache_pindaoList = new ArrayList();
            TGuideRecommendPindaoInfoV27 _t2 = new TGuideRecommendPindaoInfoV27();
            cache_pindaoList.add(_t2);
        }
        pindaoList = (ArrayList<TGuideRecommendPindaoInfoV27>)(_is.read(cache_pindaoList, 7, true));
    }
}
