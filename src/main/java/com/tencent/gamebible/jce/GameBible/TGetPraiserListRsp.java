/*
 * Response page of praisers: an end-of-pages flag, the praiser list and a total, as JCE tags 0 to
 * 2. The flag and the list are required on read, while the total may be absent.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetPraiserListRsp extends JceStruct {
    public boolean isEndPage = true;
    public ArrayList<TPraiserSimpleInfo> praiserInfoList = null;
    public int praiserTotalNum = 0;

    public TGetPraiserListRsp() {
    }

    public void writeTo(JceOutputStream jceOutputStream) {

        jceOutputStream.write(this.isEndPage, 0);


        jceOutputStream.write(this.praiserInfoList, 1);
        // A zero total is omitted, and readFrom then keeps praiserTotalNum at 0, so zero and
        // absent decode alike.
        if (this.praiserTotalNum != 0) {

            jceOutputStream.write(this.praiserTotalNum, 2);
        }
    }

    /**
     * Template list with one TPraiserSimpleInfo, created once in readFrom and shared across
     * instances.
     */
    static ArrayList<TPraiserSimpleInfo> cache_praiserInfoList;

    public void readFrom(JceInputStream jceInputStream) {

        this.isEndPage = jceInputStream.read(this.isEndPage, 0, true);
        if (cache_praiserInfoList == null) {
            cache_praiserInfoList = new ArrayList();
            TPraiserSimpleInfo info = new TPraiserSimpleInfo();
            cache_praiserInfoList.add(info);
        }
        this.praiserInfoList = ((ArrayList) jceInputStream.read(cache_praiserInfoList, 1, true));


        this.praiserTotalNum = jceInputStream.read(this.praiserTotalNum, 2, false);
    }
}
