/*
 * Describes one game entry of the recommend list as JCE tags 0 to 9: name, icon, comment count,
 * star rating, background URL, timestamp, Android and iOS game ids, a recommendation title and a
 * tag list. Tags 0 through 5 are a fixed core that writeTo always emits and readFrom reads as
 * required, so a message lacking any of them fails to decode. Tags 6 to 9 are optional: zero ids
 * and null strings or lists are skipped on write.
 */
package com.tencent.gamebible.jce.ReviewProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class DataItem extends JceStruct
{

    static ArrayList<String> cache_vecTag;
    public String sGameName;
    public String sIcon;
    public int iCommentCnt;
    public float fStarCnt;
    public String sBackGroundUrl;
    public long lTimeStamp;
    public long iAndGameId;
    public long iIOSGameId;
    public String sRecommendTitle;
    public ArrayList<String> vecTag;

    public DataItem()
    {
        sGameName = "";
        sIcon = "";
        iCommentCnt = 0;
        fStarCnt = 0.0F;
        sBackGroundUrl = "";
        lTimeStamp = 0L;
        iAndGameId = 0L;
        iIOSGameId = 0L;
        sRecommendTitle = "";
        vecTag = null;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        // Tags 0 to 5 are written with no null or zero checks. sGameName, sIcon and sBackGroundUrl
        // start as empty strings, so a freshly constructed item can be written as is.
        jceoutputstream.write(sGameName, 0);
        jceoutputstream.write(sIcon, 1);
        jceoutputstream.write(iCommentCnt, 2);
        jceoutputstream.write(fStarCnt, 3);
        jceoutputstream.write(sBackGroundUrl, 4);
        jceoutputstream.write(lTimeStamp, 5);
        if(iAndGameId != 0L)
            jceoutputstream.write(iAndGameId, 6);
        if(iIOSGameId != 0L)
            jceoutputstream.write(iIOSGameId, 7);
        if(sRecommendTitle != null)
            jceoutputstream.write(sRecommendTitle, 8);
        if(vecTag != null)
            jceoutputstream.write(vecTag, 9);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        sGameName = jceinputstream.readString(0, true);
        sIcon = jceinputstream.readString(1, true);
        iCommentCnt = jceinputstream.read(iCommentCnt, 2, true);
        fStarCnt = jceinputstream.read(fStarCnt, 3, true);
        sBackGroundUrl = jceinputstream.readString(4, true);
        lTimeStamp = jceinputstream.read(lTimeStamp, 5, true);
        iAndGameId = jceinputstream.read(iAndGameId, 6, false);
        iIOSGameId = jceinputstream.read(iIOSGameId, 7, false);
        sRecommendTitle = jceinputstream.readString(8, false);
        // The list holding one empty string is a shared template telling the stream that tag 9 is
        // a list of strings; it is created on the first decode.
        if(cache_vecTag == null)
        {
            cache_vecTag = new ArrayList<>();
            cache_vecTag.add("");
        }
        vecTag = (ArrayList)jceinputstream.read(cache_vecTag, 9, false);
    }
}
