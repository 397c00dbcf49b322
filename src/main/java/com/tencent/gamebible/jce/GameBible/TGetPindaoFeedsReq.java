/*
 * Paging request for a pindao's feeds. Pindao id, start index and page size are required at tags 0
 * to 2. An optional list of TTopicGameTagConfig choices goes at tag 3, and writeTo skips it when
 * null.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetPindaoFeedsReq extends JceStruct {
    /**
     * A shared sample list with one TTopicGameTagConfig, created on the first readFrom, that tells
     * the decoder which element type to build for tag 3.
     */
    static ArrayList<TTopicGameTagConfig> cache_my_choices;
    public int page_size = 0;
    public long pindao_id = 0;
    public long start_index = 0;
    public ArrayList<TTopicGameTagConfig> my_choices = null;

    public void writeTo(JceOutputStream jceOutputStream) {
        // Fields are written in tag order, not declaration order: page_size is declared first but
        // goes out at tag 2.
        jceOutputStream.write(this.pindao_id, 0);
        jceOutputStream.write(this.start_index, 1);
        jceOutputStream.write(this.page_size, 2);
        if (this.my_choices != null) {
            jceOutputStream.write(this.my_choices, 3);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.pindao_id = jceInputStream.read(this.pindao_id, 0, true);
        this.start_index = jceInputStream.read(this.start_index, 1, true);
        this.page_size = jceInputStream.read(this.page_size, 2, true);
        if (cache_my_choices == null) {
            cache_my_choices = new ArrayList();
            cache_my_choices.add(new TTopicGameTagConfig());
        }
        this.my_choices = (ArrayList) jceInputStream.read(cache_my_choices, 3, false);
    }
}
