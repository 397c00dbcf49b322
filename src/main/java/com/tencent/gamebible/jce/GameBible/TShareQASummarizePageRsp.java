/*
 * Response combining a TBriefUserInfo with a class name, two scores, a comment and a ranking at
 * tags 0 to 5. Tags 0 to 4 are always written and required on read; only ranking is optional.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TShareQASummarizePageRsp extends JceStruct {

    public TBriefUserInfo userInfo;
    public String userClassName;
    public int totalScore;
    public int oneDayScore;
    public String comment;
    public int ranking;

    public TShareQASummarizePageRsp() {
        userInfo = null;
        userClassName = "";
        totalScore = 0;
        oneDayScore = 0;
        comment = "";
        ranking = 0;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(userInfo, 0);
        _os.write(userClassName, 1);
        _os.write(totalScore, 2);
        _os.write(oneDayScore, 3);
        _os.write(comment, 4);
        // A ranking of 0 is omitted. readFrom keeps the current ranking as the default for tag 5,
        // so a fresh instance reads 0 back.
        if (ranking != 0) {
            _os.write(ranking, 5);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_userInfo == null) {
            cache_userInfo = new TBriefUserInfo();
        }
        userInfo = (TBriefUserInfo) _is.read(cache_userInfo, 0, true);
        userClassName = _is.readString(1, true);
        totalScore = _is.read(totalScore, 2, true);
        oneDayScore = _is.read(oneDayScore, 3, true);
        comment = _is.readString(4, true);
        ranking = _is.read(ranking, 5, false);
    }

    /**
     * Shared template telling the decoder which struct type tag 0 holds; it is filled lazily by
     * the first readFrom.
     */
    static TBriefUserInfo cache_userInfo;
}
