/*
 * Response carrying a page of comments plus cursor fields for the next request. writeTo emits only
 * the tags whose fields differ from their defaults. readFrom decodes all four tags as optional,
 * using a shared static prototype list to tell the stream what element type tag 0 holds.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetCommentListRsp extends JceStruct {

    /**
     * Prototype list shared by every instance and built once on the first readFrom; its single
     * TPictextCommentInfo serves as the element template for decoding tag 0.
     */
    static ArrayList<TPictextCommentInfo> cache_comment_list;
    public ArrayList<TPictextCommentInfo> comment_list = null;
    public long next_index = 0;
    public String next_index_h5 = "";
    public int remain_count = 0;

    public TGetCommentListRsp() {
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (comment_list != null) {
            jceOutputStream.write(comment_list, 0);
        }
        if (next_index != 0) {
            jceOutputStream.write(next_index, 1);
        }
        if (next_index_h5 != null) {
            jceOutputStream.write(next_index_h5, 2);
        }
        if (remain_count != 0) {
            jceOutputStream.write(remain_count, 3);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_comment_list == null) {
            cache_comment_list = new ArrayList<TPictextCommentInfo>();
            TPictextCommentInfo info = new TPictextCommentInfo();
            cache_comment_list.add(info);
        }
        comment_list = (ArrayList<TPictextCommentInfo>) jceInputStream.read(cache_comment_list, 0, false);
        next_index = jceInputStream.read(next_index, 1, false);
        next_index_h5 = jceInputStream.readString(2, false);
        remain_count = jceInputStream.read(remain_count, 3, false);
    }
}
