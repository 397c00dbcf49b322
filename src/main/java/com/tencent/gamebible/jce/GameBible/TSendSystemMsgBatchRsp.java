/*
 * Batch send response carrying two lists of user ids at tags 0 and 1. Both are written
 * unconditionally and read as required.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TSendSystemMsgBatchRsp extends JceStruct {

    public ArrayList<Long> success_uids;
    public ArrayList<Long> failure_uids;

    public TSendSystemMsgBatchRsp() {
        success_uids = null;
        failure_uids = null;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(success_uids, 0);
        _os.write(failure_uids, 1);
    }

    public void readFrom(JceInputStream _is) {
        // The single 0 entry only tells the decoder that the elements are Longs. The prototype
        // list is created lazily once and shared by every instance through the static field.
        if (cache_success_uids == null) {
            cache_success_uids = new ArrayList<Long>();
            cache_success_uids.add(0l);
        }
        success_uids = (ArrayList) _is.read(cache_success_uids, 0, true);
        if (cache_failure_uids == null) {
            cache_failure_uids = new ArrayList<Long>();
            cache_failure_uids.add(0l);
        }
        failure_uids = (ArrayList) _is.read(cache_failure_uids, 1, true);
    }

    static ArrayList<Long> cache_success_uids;
    static ArrayList<Long> cache_failure_uids;
}
