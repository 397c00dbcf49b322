/*
 * Holds one page of QA feed topics plus the index for the next request, as a JCE struct. Both
 * fields, at tags 0 and 1, are optional.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetQAFeedRsp extends JceStruct {
    /**
     * Built on the first decode and shared by every instance. Its one TTopicInfo element only
     * tells the stream which element type to decode.
     */
    static ArrayList<TTopicInfo> cache_qa_list;
    public ArrayList<TTopicInfo> qa_list = null;
    public int next_index = 0;

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.qa_list != null) {
            jceOutputStream.write(this.qa_list, 0);
        }
        if (this.next_index != 0) {
            jceOutputStream.write(this.next_index, 1);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_qa_list == null) {
            cache_qa_list = new ArrayList();
            TTopicInfo tTopicInfo = new TTopicInfo();
            cache_qa_list.add(tTopicInfo);
        }
        this.qa_list = (ArrayList) jceInputStream.read(cache_qa_list, 0, false);
        this.next_index = jceInputStream.read(this.next_index, 1, false);
    }
}
