/*
 * Carries one page of topic comments for JCE encoding: comment_list at tag 0, next_index at tag 1,
 * a Long-keyed user_level map at tag 2 and total_number at tag 3. writeTo leaves out any field
 * still at its constructor default, and readFrom treats every tag as optional, so a fresh instance
 * decodes an omitted field back to that default. readFrom lazily builds static one-entry
 * prototypes that tell the stream which element, key and value types to decode.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class TGetTopicCommentListRsp extends JceStruct
{

    public TGetTopicCommentListRsp()
    {
        comment_list = null;
        next_index = 0L;
        user_level = null;
        total_number = 0;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        if(comment_list != null)
            jceoutputstream.write(comment_list, 0);
        if(next_index != 0L)
            jceoutputstream.write(next_index, 1);
        if(user_level != null)
            jceoutputstream.write(user_level, 2);
        if(total_number != 0)
            jceoutputstream.write(total_number, 3);
    }

    /**
     * Shared by all instances and built on the first readFrom; its single placeholder element only
     * marks the list element type.
     */
    static ArrayList<TTopicCommentInfo> cache_comment_list;
    static Map<Long, Integer> cache_user_level;
    public ArrayList<TTopicCommentInfo> comment_list;
    public long next_index;
    public Map<Long, Integer> user_level;
    public int total_number;
    public void readFrom(JceInputStream jceinputstream)
    {
         if (this.cache_comment_list == null) 
        {
            this.cache_comment_list = new ArrayList();
            TTopicCommentInfo ttopiccommentinfo = new TTopicCommentInfo();
            this.cache_comment_list.add(ttopiccommentinfo);
        }
        this.comment_list = (ArrayList)jceinputstream.read(this.cache_comment_list, 0, false);
        this.next_index = jceinputstream.read(this.next_index, 1, false);
         // The single 0L-to-0 entry tells the stream to decode Long keys and Integer values for
         // tag 2.
         if (this.cache_user_level == null) 
        {
            this.cache_user_level = new HashMap();
            Long long1 = Long.valueOf(0L);
            Integer integer = Integer.valueOf(0);
            this.cache_user_level.put(long1, integer);
        }
        this.user_level = (Map)jceinputstream.read(this.cache_user_level, 2, false);
        this.total_number = jceinputstream.read(this.total_number, 3, false);
    }
}
