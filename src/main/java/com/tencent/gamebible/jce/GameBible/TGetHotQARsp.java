/*
 * Response with one optional list of topic records at JCE tag 0, left out of the stream when null.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetHotQARsp extends JceStruct {
    static ArrayList<TTopicInfo> cache_qa_list;
    public ArrayList<TTopicInfo> qa_list = null;

    public void writeTo(JceOutputStream os) {
        if (this.qa_list != null) {
            os.write(this.qa_list, 0);
        }
    }

    public void readFrom(JceInputStream is) {
        // The static one-element list is shared by every instance and gives the decoder the
        // element type for tag 0.
        if (cache_qa_list == null) {
            cache_qa_list = new ArrayList();
            TTopicInfo info = new TTopicInfo();
            cache_qa_list.add(info);
        }

        this.qa_list = (ArrayList) is.read(cache_qa_list, 0, false);
    }
}
