/*
 * Batch request that names several users by a list of Long uids (tag 0), together with a pindaoId
 * (tag 1) and an actionType (tag 2). Every tag is optional and is skipped when it is null or 0.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetUserLatestMedalInfoBatchReq extends JceStruct
{

    public TGetUserLatestMedalInfoBatchReq()
    {
        uidList = null;
        pindaoId = 0L;
        actionType = 0;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        if (uidList != null)
        {
            jceoutputstream.write(uidList, 0);
        }
        if (pindaoId != 0L)
        {
            jceoutputstream.write(pindaoId, 1);
        }
        if (actionType != 0)
        {
            jceoutputstream.write(actionType, 2);
        }
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        if (cache_uidList == null)
        {
            // The prototype list holds one Long, so the stream decodes tag 0 as a list of longs.
            // It is created on the first readFrom and shared by all instances.
            cache_uidList = new ArrayList();
            Long uidTemplate = Long.valueOf(0L);
            cache_uidList.add(uidTemplate);
        }
        uidList = (ArrayList)jceinputstream.read(cache_uidList, 0, false);
        pindaoId = jceinputstream.read(pindaoId, 1, false);
        actionType = jceinputstream.read(actionType, 2, false);
    }

    public ArrayList<Long> uidList;
    public long pindaoId;
    public int actionType;
    static ArrayList<Long> cache_uidList;
}
