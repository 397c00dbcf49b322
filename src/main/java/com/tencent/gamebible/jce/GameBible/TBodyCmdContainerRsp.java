/*
 * Batches several command replies into one message, mirroring the request container: tag 0 holds
 * the list, which is always written and required when read.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TBodyCmdContainerRsp extends JceStruct {
    static ArrayList<TCmdRsp> cache_cmdRsps = null;
    public ArrayList<TCmdRsp> cmdRsps = null;

    public TBodyCmdContainerRsp() {
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.cmdRsps, 0);
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Made once on the first decode and then shared; its single TCmdRsp tells the reader what
        // each list element is.
        if (cache_cmdRsps == null) {
            cache_cmdRsps = new ArrayList();
            TCmdRsp rsp = new TCmdRsp();
            cache_cmdRsps.add(rsp);
        }

        this.cmdRsps = (ArrayList) jceInputStream.read(cache_cmdRsps, 0, true);
    }
}
