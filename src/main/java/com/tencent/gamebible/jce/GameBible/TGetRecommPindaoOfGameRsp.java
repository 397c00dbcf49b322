/*
 * Response with two optional lists: live entries at tag 0 and pindao entries at tag 1. writeTo
 * skips a null list, and readFrom requires neither. Each list is decoded through its own static
 * template, built on the first read and shared across instances.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetRecommPindaoOfGameRsp extends JceStruct {
    static ArrayList<LiveInfo> cache_live_list;
    static ArrayList<TPindaoSimpleInfo> cache_pindaoList;
    public ArrayList<LiveInfo> live_list = null;
    public ArrayList<TPindaoSimpleInfo> pindaoList = null;

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.live_list != null) {
            jceOutputStream.write(this.live_list, 0);
        }
        if (this.pindaoList != null) {
            jceOutputStream.write(this.pindaoList, 1);
        }
    }

    /**
     * Each template holds one element whose type tells the stream how to decode that list's
     * entries.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_live_list == null) {
            cache_live_list = new ArrayList();
            LiveInfo liveInfo = new LiveInfo();
            cache_live_list.add(liveInfo);
        }
        this.live_list = (ArrayList) jceInputStream.read(cache_live_list, 0, false);
        if (cache_pindaoList == null) {
            cache_pindaoList = new ArrayList();
            TPindaoSimpleInfo tPindaoSimpleInfo = new TPindaoSimpleInfo();
            cache_pindaoList.add(tPindaoSimpleInfo);
        }
        this.pindaoList = (ArrayList) jceInputStream.read(cache_pindaoList, 1, false);
    }
}
