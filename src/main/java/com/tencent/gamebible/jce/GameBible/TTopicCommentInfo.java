/*
 * Pairs one comment with its list of sub-replies, both of type TTopicCommentBaseInfo, as JCE tags
 * 0 and 1; each nested item in turn needs its own required tag 0 id when it is read.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TTopicCommentInfo
    extends JceStruct
{

    static TTopicCommentBaseInfo cache_comment_info;
    /**
     * One-element template telling the stream that tag 1 holds TTopicCommentBaseInfo elements; it
     * is built on first read and shared by every instance.
     */
    static ArrayList<TTopicCommentBaseInfo> cache_subreply_infos;
    public TTopicCommentBaseInfo comment_info;
    public ArrayList<TTopicCommentBaseInfo> subreply_infos;

    public TTopicCommentInfo()
    {
        comment_info = null;
        subreply_infos = null;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        if (comment_info != null)
        {
            jceoutputstream.write(comment_info, 0);
        }
        // An empty list is non-null and is still written; only a null list leaves tag 1 out.
        if (subreply_infos != null)
        {
            jceoutputstream.write(subreply_infos, 1);
        }
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        if (cache_comment_info == null)
        {
            cache_comment_info = new TTopicCommentBaseInfo();
        }
        comment_info = (TTopicCommentBaseInfo)jceinputstream.read(cache_comment_info, 0, false);
        if (cache_subreply_infos == null)
        {
            cache_subreply_infos = new ArrayList<>();
            TTopicCommentBaseInfo ttopiccommentbaseinfo = new TTopicCommentBaseInfo();
            cache_subreply_infos.add(ttopiccommentbaseinfo);
        }
        subreply_infos = (ArrayList)jceinputstream.read(cache_subreply_infos, 1, false);
    }
}
