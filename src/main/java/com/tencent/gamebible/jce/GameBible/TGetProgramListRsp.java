/*
 * Response for a TV program listing: the program list, currentTime, intervalSeconds and a
 * TLiveTVInfo struct, as JCE tags 0 to 3. All four are written unconditionally and required on
 * read, and readFrom builds each static template just before the tag that needs it.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetProgramListRsp extends JceStruct {
    public ArrayList<TProgramList> programList = null;
    public long currentTime = 0L;
    public int intervalSeconds = 0;
    public TLiveTVInfo liveTVInfo = null;

    public TGetProgramListRsp() {
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.programList, 0);
        jceOutputStream.write(this.currentTime, 1);
        jceOutputStream.write(this.intervalSeconds, 2);
        jceOutputStream.write(this.liveTVInfo, 3);
    }

    /**
     * The one-element list template and the struct prototype tell the stream how to decode tags 0
     * and 3; each is created once and shared by all instances.
     */
    static ArrayList<TProgramList> cache_programList;
    static TLiveTVInfo cache_liveTVInfo;

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_programList == null) {
            cache_programList = new ArrayList();
            TProgramList list = new TProgramList();
            cache_programList.add(list);
        }
        this.programList = ((ArrayList) jceInputStream.read(cache_programList, 0, true));

        this.currentTime = jceInputStream.read(this.currentTime, 1, true);

        this.intervalSeconds = jceInputStream.read(this.intervalSeconds, 2, true);
        if (cache_liveTVInfo == null) {
            cache_liveTVInfo = new TLiveTVInfo();
        }
        this.liveTVInfo = ((TLiveTVInfo) jceInputStream.read(cache_liveTVInfo, 3, true));
    }
}
