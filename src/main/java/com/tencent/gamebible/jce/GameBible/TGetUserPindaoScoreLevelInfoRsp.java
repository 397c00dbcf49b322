/*
 * Response with a user's profile, level, score, next-level score threshold, a list of today's
 * score entries and an optional title. Tags 0 to 4 are always written and required on read. The
 * title at tag 5 is written only when non-null and is read as optional. Static prototypes supply
 * the struct and element types the stream needs to decode tags 0 and 4.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetUserPindaoScoreLevelInfoRsp extends JceStruct
{
    public TUserInfo userInfo = null;
    public int iLevel = 0;
    public int iScore = 0;
    public int iNextLevelScore = 0;
    public ArrayList<TUserTodayScore> vUserTodayScoreList = null;
    public String sTitle = "";

    /**
     * Lazily created templates shared by all instances; the one-element list tells the decoder to
     * build TUserTodayScore entries.
     */
    static TUserInfo cache_userInfo = null;
    static ArrayList<TUserTodayScore> cache_vUserTodayScoreList = null;

    public void writeTo( JceOutputStream _os )
    {
        _os.write(userInfo, 0);
        _os.write(iLevel, 1);
        _os.write(iScore, 2);
        _os.write(iNextLevelScore, 3);
        _os.write(vUserTodayScoreList, 4);
        if (null != sTitle)
        {
            _os.write(sTitle, 5);
        }
    }

    public void readFrom( JceInputStream _is )
    {
        if ( null == cache_userInfo )
        {
            cache_userInfo = new TUserInfo();
        }
        userInfo = (TUserInfo)(_is.read(cache_userInfo, 0, true));
        iLevel = (int)(_is.read(iLevel, 1, true));
        iScore = (int)(_is.read(iScore, 2, true));
        iNextLevelScore = (int)(_is.read(iNextLevelScore, 3, true));
        if ( null == cache_vUserTodayScoreList )
        {
            cache_vUserTodayScoreList = new ArrayList();
            TUserTodayScore _t2 = new TUserTodayScore();
            cache_vUserTodayScoreList.add(_t2);
        }
        vUserTodayScoreList = (ArrayList<TUserTodayScore>)(_is.read(cache_vUserTodayScoreList, 4, true));
        sTitle = (String)(_is.readString(5, false));
    }
}
