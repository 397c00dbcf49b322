/*
 * Batch response with an int result (tag 0) and a list of TUserMedalInfo (tag 1). Both tags are
 * optional: a result of 0 and a null list are not written, and readFrom accepts their absence.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

// Referenced classes of package com.tencent.gamebible.jce.GameBible:
//            TUserMedalInfo
public final class TGetUserLatestMedalInfoBatchRsp extends JceStruct
{

    public TGetUserLatestMedalInfoBatchRsp()
    {
        result = 0;
        usermedalinfos = null;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        if (result != 0)
        {
            jceoutputstream.write(result, 0);
        }
        if (usermedalinfos != null)
        {
            jceoutputstream.write(usermedalinfos, 1);
        }
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        result = jceinputstream.read(result, 0, false);
        // A single TUserMedalInfo inside a static list is the element prototype the stream uses to
        // decode tag 1. It is built on the first read and shared across instances.
        if (cache_usermedalinfos == null)
        {
            cache_usermedalinfos = new ArrayList();
            TUserMedalInfo tusermedalinfo = new TUserMedalInfo();
            cache_usermedalinfos.add(tusermedalinfo);
        }
        usermedalinfos = (ArrayList)jceinputstream.read(cache_usermedalinfos, 1, false);
    }

    public int result;
    public ArrayList<TUserMedalInfo> usermedalinfos;
    static ArrayList<TUserMedalInfo> cache_usermedalinfos;
}
