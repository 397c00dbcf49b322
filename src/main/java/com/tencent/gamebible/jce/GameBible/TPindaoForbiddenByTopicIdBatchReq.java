/*
 * Request carrying a list of topic ids on tag 0, written unconditionally and read back as
 * required.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TPindaoForbiddenByTopicIdBatchReq extends JceStruct {
    static ArrayList<Long> cacheTopicIdList;
    public ArrayList<Long> topicIdList = null;

    public void writeTo(JceOutputStream _os) {
        _os.write(this.topicIdList, 0);
    }

    public void readFrom(JceInputStream _is) {
        // The single Long in this lazily built shared list serves only as a type template for the
        // elements decoded from tag 0.
        if (cacheTopicIdList == null) {
            cacheTopicIdList = new ArrayList();
            cacheTopicIdList.add(Long.valueOf(0));
        }
        this.topicIdList = (ArrayList) _is.read(cacheTopicIdList, 0, true);
    }
}
