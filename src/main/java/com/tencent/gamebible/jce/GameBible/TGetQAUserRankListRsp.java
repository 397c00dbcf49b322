/*
 * One page of QA rank entries plus the index for the next page. nextIndex goes first at tag 0 and
 * the list at tag 1. Both are written unconditionally, and readFrom requires both, throwing if
 * either is missing.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetQAUserRankListRsp extends JceStruct {
    /**
     * Shared decode template built lazily, whose one element names the list's element type.
     */
    static ArrayList<TUserQARankInfo> cache_userQARankInfoList;
    public ArrayList<TUserQARankInfo> userQARankInfoList = null;
    public int nextIndex = 0;

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.nextIndex, 0);
        jceOutputStream.write(this.userQARankInfoList, 1);
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.nextIndex = jceInputStream.read(this.nextIndex, 0, true);
        if (cache_userQARankInfoList == null) {
            cache_userQARankInfoList = new ArrayList();
            TUserQARankInfo tUserQARankInfo = new TUserQARankInfo();
            cache_userQARankInfoList.add(tUserQARankInfo);
        }
        this.userQARankInfoList = (ArrayList) jceInputStream.read(cache_userQARankInfoList, 1, true);
    }
}
