/*
 * Carries MyCommentInfo entries at tag 0 and next_index at tag 1, both optional; writeTo omits a
 * null list and a zero index, and readFrom tolerates either tag being missing.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetUserCommentListRsp extends JceStruct
{

    public TGetUserCommentListRsp()
    {
        comment_list = null;
        next_index = 0L;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        if(comment_list != null)
            jceoutputstream.write(comment_list, 0);
        if(next_index != 0L)
            jceoutputstream.write(next_index, 1);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
         // The static list is created once and shared across instances; its single MyCommentInfo
         // serves only as the element-type template.
         if (this.cache_comment_list == null) 
        {
            this.cache_comment_list = new ArrayList();
            MyCommentInfo mycommentinfo = new MyCommentInfo();
            this.cache_comment_list.add(mycommentinfo);
        }
        this.comment_list = (ArrayList)jceinputstream.read(this.cache_comment_list, 0, false);
        this.next_index = jceinputstream.read(this.next_index, 1, false);
    }

    static ArrayList<MyCommentInfo> cache_comment_list;
    public ArrayList<MyCommentInfo> comment_list;
    public long next_index;
}
