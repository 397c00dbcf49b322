/*
 * Extends the TTopicInfo layout by using TTopicBaseInfoV2 for tag 0 and adding a TTopicPindao at
 * tag 3 and a TTopicGame at tag 4, while tags 1 and 2 keep the same types as in TTopicInfo.
 * writeTo writes each non-null part, and readFrom fills each part from a static template built on
 * first use, descending into the nested structs' own readFrom.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TTopicInfoV2
    extends JceStruct
{

    /**
     * Static type templates, one per tag, that stay null until the first readFrom and are shared
     * by every instance afterwards.
     */
    static TTopicBaseInfoV2 cache_base_info;
    static ArrayList<TTopicCommentInfo> cache_comment_list;
    static TTopicExtraInfo cache_extra_info;
    static TTopicGame cache_game_info;
    static TTopicPindao cache_pindao_info;
    public TTopicBaseInfoV2 base_info;
    public ArrayList<TTopicCommentInfo> comment_list;
    public TTopicExtraInfo extra_info;
    public TTopicGame game_info;
    public TTopicPindao pindao_info;

    public TTopicInfoV2()
    {
        base_info = null;
        extra_info = null;
        comment_list = null;
        pindao_info = null;
        game_info = null;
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
        if (comment_list != null)
        {
            jceoutputstream.write(comment_list, 2);
        }
        // Tags 3 and 4 are read with the not-required flag like the rest, so a record that stops
        // after tag 2 still decodes its first three parts.
        if (pindao_info != null)
        {
            jceoutputstream.write(pindao_info, 3);
        }
        if (game_info != null)
        {
            jceoutputstream.write(game_info, 4);
        }
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        if (cache_base_info == null)
        {
            cache_base_info = new TTopicBaseInfoV2();
        }
        base_info = (TTopicBaseInfoV2)jceinputstream.read(cache_base_info, 0, false);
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
        // The template list holds one TTopicCommentInfo, so tag 2 decodes as that element type.
        comment_list = (ArrayList)jceinputstream.read(cache_comment_list, 2, false);
        if (cache_pindao_info == null)
        {
            cache_pindao_info = new TTopicPindao();
        }
        pindao_info = (TTopicPindao)jceinputstream.read(cache_pindao_info, 3, false);
        if (cache_game_info == null)
        {
            cache_game_info = new TTopicGame();
        }
        game_info = (TTopicGame)jceinputstream.read(cache_game_info, 4, false);
    }
}
