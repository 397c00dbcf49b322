/*
 * Response pairing an int result code (tag 0) with a list of MedalBaseInfo (tag 1). Both tags are
 * optional, so a result of 0 and a null list are left out of the encoding, and readFrom accepts
 * their absence.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

// Referenced classes of package com.tencent.gamebible.jce.GameBible:
//            MedalBaseInfo
public final class TGetUserGrailRsp extends JceStruct
{

    public TGetUserGrailRsp()
    {
        result = 0;
        grailInfos = null;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        if (result != 0)
        {
            jceoutputstream.write(result, 0);
        }
        if (grailInfos != null)
        {
            jceoutputstream.write(grailInfos, 1);
        }
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        result = jceinputstream.read(result, 0, false);
        // The static one-element list holds a MedalBaseInfo prototype for decoding tag 1. It is
        // created on the first readFrom and reused by every instance.
        if (cache_grailInfos == null)
        {
            cache_grailInfos = new ArrayList();
            MedalBaseInfo medalbaseinfo = new MedalBaseInfo();
            cache_grailInfos.add(medalbaseinfo);
        }
        grailInfos = (ArrayList)jceinputstream.read(cache_grailInfos, 1, false);
    }

    public int result;
    public ArrayList<MedalBaseInfo> grailInfos;
    static ArrayList<MedalBaseInfo> cache_grailInfos;
}
