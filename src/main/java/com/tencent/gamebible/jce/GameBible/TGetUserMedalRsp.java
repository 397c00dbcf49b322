/*
 * Medal summary response holding a result code, a MedalBaseInfo list, a level, the scores for the
 * current and next level, the user's score and a face string, at tags 0 to 6 in that order. Every
 * tag is read with required set to false. Tags 0 to 5 are written only when non-zero or non-null.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

// Referenced classes of package com.tencent.gamebible.jce.GameBible:
//            MedalBaseInfo
public final class TGetUserMedalRsp extends JceStruct
{

    public TGetUserMedalRsp()
    {
        result = 0;
        medalInfos = null;
        level = 0;
        curLevelScore = 0;
        nextLevelScore = 0;
        userScore = 0;
        face = "";
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        if (result != 0)
        {
            jceoutputstream.write(result, 0);
        }
        if (medalInfos != null)
        {
            jceoutputstream.write(medalInfos, 1);
        }
        if (level != 0)
        {
            jceoutputstream.write(level, 2);
        }
        if (curLevelScore != 0)
        {
            jceoutputstream.write(curLevelScore, 3);
        }
        if (nextLevelScore != 0)
        {
            jceoutputstream.write(nextLevelScore, 4);
        }
        if (userScore != 0)
        {
            jceoutputstream.write(userScore, 5);
        }
        // face is guarded by a null check, not an emptiness check, so the default empty string is
        // still written at tag 6.
        if (face != null)
        {
            jceoutputstream.write(face, 6);
        }
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        result = jceinputstream.read(result, 0, false);
        // The lazily created static list with one MedalBaseInfo is the prototype the stream uses
        // to decode tag 1, and every instance shares it.
        if (cache_medalInfos == null)
        {
            cache_medalInfos = new ArrayList();
            MedalBaseInfo medalbaseinfo = new MedalBaseInfo();
            cache_medalInfos.add(medalbaseinfo);
        }
        medalInfos = (ArrayList)jceinputstream.read(cache_medalInfos, 1, false);
        // Each int read passes the current field as its fallback, so a missing tag keeps the prior
        // value. For example, an omitted level stays 0 on a fresh instance.
        level = jceinputstream.read(level, 2, false);
        curLevelScore = jceinputstream.read(curLevelScore, 3, false);
        nextLevelScore = jceinputstream.read(nextLevelScore, 4, false);
        userScore = jceinputstream.read(userScore, 5, false);
        face = jceinputstream.readString(6, false);
    }

    public int result;
    public ArrayList<MedalBaseInfo> medalInfos;
    public int level;
    public int curLevelScore;
    public int nextLevelScore;
    public int userScore;
    public String face;
    static ArrayList<MedalBaseInfo> cache_medalInfos;
}
