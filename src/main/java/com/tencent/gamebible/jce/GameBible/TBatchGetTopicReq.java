/*
 * Request for several topics by id, with a brief-comment int at tag 1; the id list is always
 * written at tag 0 and read as required, and the int goes out only when non-zero.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TBatchGetTopicReq extends JceStruct {
    static ArrayList<Long> cache_topic_list = null;
    public ArrayList<Long> topic_list = null;
    public int get_brief_comment = 0;

    public TBatchGetTopicReq() {
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.topic_list, 0);
        // Example: get_brief_comment=0 writes nothing for tag 1, and a fresh reader keeps 0.
        if (this.get_brief_comment != 0) {
            jceOutputStream.write(this.get_brief_comment, 1);
        }

    }

    public void readFrom(JceInputStream jceInputStream) {

        if (cache_topic_list == null) {
            cache_topic_list = new ArrayList();
            Long id = 0L;
            cache_topic_list.add(id);
        }

        this.topic_list = (ArrayList) jceInputStream.read(cache_topic_list, 0, true);
        this.get_brief_comment = jceInputStream.read(this.get_brief_comment, 1, false);
    }
}
