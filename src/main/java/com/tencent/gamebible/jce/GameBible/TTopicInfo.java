/*
 * Wraps a topic as three parts (a TTopicBaseInfo, a TTopicExtraInfo and a list of
 * TTopicCommentInfo) under JCE tags 0 to 2. writeTo writes each part that is non-null, and
 * readFrom decodes each one using a shared template. A single call here therefore walks down into
 * the nested readFrom or writeTo of every part and of every comment in the list.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TTopicInfo
    extends JceStruct
{

    static TTopicBaseInfo cache_base_info;
    /**
     * One-element template so that tag 2 decodes as TTopicCommentInfo items; it is created on
     * first read and reused.
     */
    static ArrayList<TTopicCommentInfo> cache_comment_list;
    static TTopicExtraInfo cache_extra_info;
    public TTopicBaseInfo base_info;
    public ArrayList<TTopicCommentInfo> comment_list;
    public TTopicExtraInfo extra_info;

    public TTopicInfo()
    {
        base_info = null;
        extra_info = null;
        comment_list = null;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        if (base_info != null)
        {
            jceoutputstream.write(base_info, 0);
        }
        if (extra_info != null)
        {
            jceoutputstream.write(extra_info, 1);
        }
        // Only null is skipped; an empty comment list is still written.
        if (comment_list != null)
        {
            jceoutputstream.write(comment_list, 2);
        }
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        if (cache_base_info == null)
        {
            cache_base_info = new TTopicBaseInfo();
        }
        base_info = (TTopicBaseInfo)jceinputstream.read(cache_base_info, 0, false);
        if (cache_extra_info == null)
        {
            cache_extra_info = new TTopicExtraInfo();
        }
        extra_info = (TTopicExtraInfo)jceinputstream.read(cache_extra_info, 1, false);
        if (cache_comment_list == null)
        {
            cache_comment_list = new ArrayList<>();
            TTopicCommentInfo ttopiccommentinfo = new TTopicCommentInfo();
            cache_comment_list.add(ttopiccommentinfo);
        }
        comment_list = (ArrayList)jceinputstream.read(cache_comment_list, 2, false);
    }
}
