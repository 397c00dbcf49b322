/*
 * Request wrapping a list of topic ids on tag 0, which writeTo always writes and readFrom
 * requires.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TPindaoDeleteTopicAdminBatchReq extends JceStruct {
    static ArrayList<Long> cacheTopicIdList;
    public ArrayList<Long> topicIdList = null;

    public void writeTo(JceOutputStream _os) {
        _os.write(this.topicIdList, 0);
    }

    public void readFrom(JceInputStream _is) {
        // The static prototype list holds one Long so the decoder knows the element type of tag 0.
        // It is built once and shared by all instances.
        if (cacheTopicIdList == null) {
            cacheTopicIdList = new ArrayList();
            cacheTopicIdList.add(Long.valueOf(0));
        }
        this.topicIdList = (ArrayList) _is.read(cacheTopicIdList, 0, true);
    }
}
