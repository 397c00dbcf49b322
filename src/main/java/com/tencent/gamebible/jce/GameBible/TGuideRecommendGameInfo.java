/*
 * Describes one recommended game: ids, name, icon and background strings, a list of tag entries, a
 * choice flag, a follower count and a list of long user ids. writeTo emits all nine fields as tags
 * 0 to 8, and readFrom requires each of them in the same order. Shared prototypes let it decode
 * the two lists.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGuideRecommendGameInfo extends JceStruct
{
    public long gameId = 0;
    public int tagId = 0;
    public String gameName = "";
    public String gameIcon = "";
    public String background = "";
    public ArrayList<TGuideRecommendTagInfo> tagList = null;
    /**
     * Defaults to true on a new object; unlike the optional flags in other structs here, it is
     * always written, so both false and true travel explicitly.
     */
    public boolean isChoose = true;
    public int followNumber = 0;
    public ArrayList<Long> flowVipUserIdList = null;

    /**
     * Lazily built one-element templates shared across instances. The first fixes
     * TGuideRecommendTagInfo as the element type for tag 5, and the second fixes Long for tag 8.
     */
    static ArrayList<TGuideRecommendTagInfo> cache_tagList = null;
    static ArrayList<Long> cache_flowVipUserIdList = null;

    public void writeTo( JceOutputStream _os )
    {
        _os.write(gameId, 0);
        _os.write(tagId, 1);
        _os.write(gameName, 2);
        _os.write(gameIcon, 3);
        _os.write(background, 4);
        _os.write(tagList, 5);
        _os.write(isChoose, 6);
        _os.write(followNumber, 7);
        _os.write(flowVipUserIdList, 8);
    }

    public void readFrom( JceInputStream _is )
    {
        gameId = (long)(_is.read(gameId, 0, true));
        tagId = (int)(_is.read(tagId, 1, true));
        gameName = (String)(_is.readString(2, true));
        gameIcon = (String)(_is.readString(3, true));
        background = (String)(_is.readString(4, true));
        if ( null == cache_tagList )
        {
            cache_tagList = new ArrayList();
            TGuideRecommendTagInfo _t2 = new TGuideRecommendTagInfo();
            cache_tagList.add(_t2);
        }
        tagList = (ArrayList<TGuideRecommendTagInfo>)(_is.read(cache_tagList, 5, true));
        isChoose = (boolean)(_is.read(isChoose, 6, true));
        followNumber = (int)(_is.read(followNumber, 7, true));
        if ( null == cache_flowVipUserIdList )
        {
            cache_flowVipUserIdList = new ArrayList();
            long _t2 = 0;
            cache_flowVipUserIdList.add(_t2);
        }
        flowVipUserIdList = (ArrayList<Long>)(_is.read(cache_flowVipUserIdList, 8, true));
    }
}
