/*
 * Builds an answer request in which every field is optional. The id at tag 0 is sent only when it
 * is nonzero, and the strings and picture list at tags 1 to 3 only when they are non-null.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TPublishGAnswerReq extends JceStruct {
    static ArrayList<TPicItem> cache_pic_list = null;
    public long question_id = 0;
    public String content = "";
    public ArrayList<TPicItem> pic_list = null;
    public String summary = "";

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.question_id != 0) {
            jceOutputStream.write(this.question_id, 0);
        }
        if (this.content != null) {
            jceOutputStream.write(this.content, 1);
        }
        // pic_list starts as null, so it is left out unless the caller assigns a list; an empty
        // list is still written.
        if (this.pic_list != null) {
            jceOutputStream.write(this.pic_list, 2);
        }
        if (this.summary != null) {
            jceOutputStream.write(this.summary, 3);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        this.question_id = jceInputStream.read(this.question_id, 0, false);
        this.content = jceInputStream.readString(1, false);
        // The one-element prototype list lets read learn the element struct type despite erasure.
        // It is built once and shared.
        if (cache_pic_list == null) {
            cache_pic_list = new ArrayList<>();
            cache_pic_list.add(new TPicItem());
        }
        this.pic_list = (ArrayList) jceInputStream.read(cache_pic_list, 2, false);
        this.summary = jceInputStream.readString(3, false);
    }
}
