/*
 * Holds an answer record (a text body, a numeric id, a list of TPicItem pictures and a summary)
 * and maps it to and from JCE tags 0 to 3. writeTo and readFrom use the same tag for each field,
 * so one side's output is the other side's input.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TTopicAnswerInfo
    extends JceStruct
{

    /**
     * One-element template list that tells the stream tag 2 holds TPicItem elements; it is built
     * on the first readFrom and shared by all instances.
     */
    static ArrayList<TPicItem> cache_pic_list;
    public long answer_id;
    public String content;
    public ArrayList<TPicItem> pic_list;
    public String summary;

    public TTopicAnswerInfo()
    {
        content = "";
        answer_id = 0L;
        pic_list = null;
        summary = "";
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        if (content != null)
        {
            jceoutputstream.write(content, 0);
        }
        if (answer_id != 0L)
        {
            jceoutputstream.write(answer_id, 1);
        }
        if (pic_list != null)
        {
            jceoutputstream.write(pic_list, 2);
        }
        if (summary != null)
        {
            jceoutputstream.write(summary, 3);
        }
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        content = jceinputstream.readString(0, false);
        answer_id = jceinputstream.read(answer_id, 1, false);
        if (cache_pic_list == null)
        {
            cache_pic_list = new ArrayList<>();
            TPicItem tpicitem = new TPicItem();
            cache_pic_list.add(tpicitem);
        }
        pic_list = (ArrayList)jceinputstream.read(cache_pic_list, 2, false);
        summary = jceinputstream.readString(3, false);
    }
}
