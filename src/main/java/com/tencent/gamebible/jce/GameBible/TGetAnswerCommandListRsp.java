/*
 * Carries a list of TTopicCommentInfo, next_index and total_num, all optional. writeTo skips a
 * null list and zero counters. readFrom decodes the list at tag 0 through a static one-element
 * TTopicCommentInfo template, built once on the first read.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetAnswerCommandListRsp extends JceStruct {
    public ArrayList<TTopicCommentInfo> comment_list;
    public int next_index;
    public int total_num;
    static ArrayList<TTopicCommentInfo> cache_comment_list;

    public TGetAnswerCommandListRsp() {
        this.comment_list = null;
        this.next_index = 0;
        this.total_num = 0;
    }

    public void writeTo(JceOutputStream o) {
        if (this.comment_list != null) {
            o.write(this.comment_list, 0);
        }

        // A zero next_index is not written, so a reader cannot tell it apart from an absent tag;
        // both cases decode to the field's prior value.
        if (this.next_index != 0) {
            o.write(this.next_index, 1);
        }

        if (this.total_num != 0) {
            o.write(this.total_num, 2);
        }

    }

    public void readFrom(JceInputStream _is) {
        if (cache_comment_list == null) {
            cache_comment_list = new ArrayList();
            TTopicCommentInfo info = new TTopicCommentInfo();
            cache_comment_list.add(info);
        }

        this.comment_list = (ArrayList) _is.read(cache_comment_list, 0, false);
        this.next_index = _is.read(this.next_index, 1, false);
        this.total_num = _is.read(this.total_num, 2, false);
    }
}
