/*
 * Models a question with a title, content, numeric id, a list of TPicItem pictures and a summary,
 * encoded under JCE tags 0 to 4. writeTo skips null strings, a null list and an id of 0, and
 * readFrom treats every tag as optional. The picture list is decoded with a static one-element
 * sample list that is created the first time any instance reads.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TTopicQuestionInfo extends JceStruct
{
    /**
     * Sample list shared by all instances; its one blank TPicItem is a type template for tag 3,
     * not real data.
     */
    static ArrayList<TPicItem> cache_pic_list;
    public String title;
    public String content;
    public long question_id;
    public ArrayList<TPicItem> pic_list;
    public String summary;
    
    public TTopicQuestionInfo()
    {
        this.title = "";
        this.content = "";
        this.question_id = 0L;
        this.pic_list = null;
        this.summary = "";
    }
    
    public void writeTo(final JceOutputStream jceOutputStream) {
        if (this.title != null) {
            jceOutputStream.write(this.title, 0);
        }
        if (this.content != null) {
            jceOutputStream.write(this.content, 1);
        }
        if (this.question_id != 0L) {
            jceOutputStream.write(this.question_id, 2);
        }
        if (this.pic_list != null) {
            jceOutputStream.write(this.pic_list, 3);
        }
        if (this.summary != null) {
            jceOutputStream.write(this.summary, 4);
        }
    }
    
    /**
     * Tags are read in ascending order, 0 through 4, matching the write order. The list sample is
     * prepared just before tag 3 because only that read needs it.
     */
    public void readFrom(final JceInputStream jceInputStream) {
        this.title = jceInputStream.readString(0, false);
        this.content = jceInputStream.readString(1, false);
        this.question_id = jceInputStream.read(this.question_id, 2, false);
        if (com.tencent.gamebible.jce.GameBible.TTopicQuestionInfo.cache_pic_list == null) {
            com.tencent.gamebible.jce.GameBible.TTopicQuestionInfo.cache_pic_list = new ArrayList<TPicItem>();
            final TPicItem tPicItem = new TPicItem();
            com.tencent.gamebible.jce.GameBible.TTopicQuestionInfo.cache_pic_list.add(tPicItem);
        }
        this.pic_list = (ArrayList<TPicItem>)jceInputStream.read(com.tencent.gamebible.jce.GameBible.TTopicQuestionInfo.cache_pic_list, 3, false);
        this.summary = jceInputStream.readString(4, false);
    }
}
