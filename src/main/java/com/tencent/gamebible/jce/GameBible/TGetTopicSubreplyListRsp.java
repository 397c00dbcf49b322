/*
 * Carries a page of TTopicCommentInfo sub-replies at tag 0 and next_index at tag 1, both optional;
 * writeTo skips a null list or a zero index, and readFrom accepts either tag being missing.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetTopicSubreplyListRsp extends JceStruct
{

    public TGetTopicSubreplyListRsp()
    {
        subreply_list = null;
        next_index = 0L;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        if(subreply_list != null)
            jceoutputstream.write(subreply_list, 0);
        if(next_index != 0L)
            jceoutputstream.write(next_index, 1);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
         // Static template list, created on first use and shared by every instance; its single
         // placeholder entry fixes the element type for decoding tag 0.
         if (this.cache_subreply_list == null) 
        {
            this.cache_subreply_list = new ArrayList();
            TTopicCommentInfo ttopiccommentinfo = new TTopicCommentInfo();
            this.cache_subreply_list.add(ttopiccommentinfo);
        }
        this.subreply_list = (ArrayList)jceinputstream.read(this.cache_subreply_list, 0, false);
        this.next_index = jceinputstream.read(this.next_index, 1, false);
    }

    static ArrayList<TTopicCommentInfo> cache_subreply_list;
    public ArrayList<TTopicCommentInfo> subreply_list;
    public long next_index;
}
