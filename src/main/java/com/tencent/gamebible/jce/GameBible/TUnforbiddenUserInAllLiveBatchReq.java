/*
 * Request holding a list of Long user ids under JCE tag 0. Unlike the optional fields elsewhere,
 * writeTo writes the list without a null check and readFrom reads tag 0 with the required flag
 * set, so the list must be present in the input.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TUnforbiddenUserInAllLiveBatchReq extends JceStruct
{
    /**
     * One-element sample list, shared and built lazily; its Long 0 only tells the stream the
     * element type.
     */
    static ArrayList<Long> cache_userIdList;
    public ArrayList<Long> userIdList;
    
    public TUnforbiddenUserInAllLiveBatchReq()
    {
        this.userIdList = null;
    }
    
    public void writeTo(final JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.userIdList, 0);
    }
    
    public void readFrom(final JceInputStream jceInputStream) {
        if (com.tencent.gamebible.jce.GameBible.TUnforbiddenUserInAllLiveBatchReq.cache_userIdList == null) {
            com.tencent.gamebible.jce.GameBible.TUnforbiddenUserInAllLiveBatchReq.cache_userIdList = new ArrayList<Long>();
            final Long n = 0L;
            com.tencent.gamebible.jce.GameBible.TUnforbiddenUserInAllLiveBatchReq.cache_userIdList.add(n);
        }
        this.userIdList = (ArrayList<Long>)jceInputStream.read(com.tencent.gamebible.jce.GameBible.TUnforbiddenUserInAllLiveBatchReq.cache_userIdList, 0, true);
    }
}
