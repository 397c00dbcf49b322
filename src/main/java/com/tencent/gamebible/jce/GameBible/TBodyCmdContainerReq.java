/*
 * Batches several command requests into one message: the list is always written at tag 0 and
 * required on read, and the decoder builds each element as a TCmdReq.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TBodyCmdContainerReq extends JceStruct {
    static ArrayList<TCmdReq> cache_cmdReqs = null;
    public ArrayList<TCmdReq> cmdReqs = null;

    public TBodyCmdContainerReq() {
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.cmdReqs, 0);
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_cmdReqs == null) {
            cache_cmdReqs = new ArrayList();
            // This one element only fixes the element type; it is never sent.
            TCmdReq req = new TCmdReq();
            cache_cmdReqs.add(req);
        }

        this.cmdReqs = (ArrayList) jceInputStream.read(cache_cmdReqs, 0, true);
    }
}
