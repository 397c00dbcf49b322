/*
 * Holds a user's monthly score, profile, rank position, percentage, level, current score and
 * next-level score threshold, and moves them to and from a JCE tag stream. writeTo emits tags 0
 * through 6 in field order, and readFrom reads each of them back under the same numbers as a
 * required tag.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetUserPindaoRankInfoRsp extends JceStruct
{
    public int iMonthScore = 0;
    public TUserInfo userInfo = null;
    public long iRankIndex = 0;
    public double dPercent = 0;
    public int iLevel = 0;
    public int iScore = 0;
    public int iNextLevelScore = 0;

    /**
     * Shared template that tells the stream which struct type to decode for tag 1. It is created
     * once, on the first read, and reused by every instance.
     */
    static TUserInfo cache_userInfo = null;

    public void writeTo( JceOutputStream _os )
    {
        _os.write(iMonthScore, 0);
        _os.write(userInfo, 1);
        _os.write(iRankIndex, 2);
        _os.write(dPercent, 3);
        _os.write(iLevel, 4);
        _os.write(iScore, 5);
        _os.write(iNextLevelScore, 6);
    }

    public void readFrom( JceInputStream _is )
    {
        iMonthScore = (int)(_is.read(iMonthScore, 0, true));
        if ( null == cache_userInfo )
        {
            cache_userInfo = new TUserInfo();
        }
        userInfo = (TUserInfo)(_is.read(cache_userInfo, 1, true));
        iRankIndex = (long)(_is.read(iRankIndex, 2, true));
        dPercent = (double)(_is.read(dPercent, 3, true));
        iLevel = (int)(_is.read(iLevel, 4, true));
        iScore = (int)(_is.read(iScore, 5, true));
        iNextLevelScore = (int)(_is.read(iNextLevelScore, 6, true));
    }
}
