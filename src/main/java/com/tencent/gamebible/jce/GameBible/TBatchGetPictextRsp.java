/*
 * Reply listing pictext details under tag 0, optional in both directions: writeTo omits a null
 * list, and readFrom decodes the list elements using a shared one-item prototype holding a
 * TPictextInfo.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TBatchGetPictextRsp extends JceStruct {
    static ArrayList<TPictextInfo> cache_pictext_detail = null;
    public ArrayList<TPictextInfo> pictext_detail = null;

    public TBatchGetPictextRsp() {
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.pictext_detail != null) {
            jceOutputStream.write(this.pictext_detail, 0);
        }

    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_pictext_detail == null) {
            cache_pictext_detail = new ArrayList();
            // Created only on the first read and then shared, so later decodes reuse it.
            TPictextInfo info = new TPictextInfo();
            cache_pictext_detail.add(info);
        }

        this.pictext_detail = (ArrayList) jceInputStream.read(cache_pictext_detail, 0, false);
    }
}
