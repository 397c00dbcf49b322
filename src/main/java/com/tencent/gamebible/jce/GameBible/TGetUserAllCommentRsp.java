/*
 * Carries a list of MyComment entries at tag 0 and next_index at tag 1; writeTo emits both on
 * every call, and both are required when decoding.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetUserAllCommentRsp extends JceStruct
{

    public TGetUserAllCommentRsp()
    {
        comment_list = null;
        next_index = 0L;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(comment_list, 0);
        jceoutputstream.write(next_index, 1);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
         // Lazily creates the shared static prototype list, whose one MyComment placeholder tells
         // the stream which element type to build for tag 0.
         if (this.cache_comment_list == null) 
        {
            this.cache_comment_list = new ArrayList();
            MyComment mycomment = new MyComment();
            this.cache_comment_list.add(mycomment);
        }
        this.comment_list = (ArrayList)jceinputstream.read(this.cache_comment_list, 0, true);
        this.next_index = jceinputstream.read(this.next_index, 1, true);
    }

    static ArrayList<MyComment> cache_comment_list;
    public ArrayList<MyComment> comment_list;
    public long next_index;
}
