/*
 * Holds the counters, flags and display strings that accompany a topic as JCE tags 0 to 16:
 * praise, review, view and follow counts, share and jump URLs, top and forbidden markers, a medal
 * brief and a channel byte payload. writeTo omits any value equal to its constructor default, so a
 * record built from defaults writes only its three empty strings. readFrom passes each current
 * value as the default, so omitted tags come back unchanged. recommendFlag is the one field whose
 * default is true, which inverts its write test.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TTopicExtraInfo
    extends JceStruct
{

    /**
     * A single zero byte serving as the tag 1 type template for a byte array; it is created on
     * first read and shared by every instance.
     */
    static byte cache_channel_content[];
    static TPlayerMedalBriefInfo cache_user_medal_brief_info;
    public byte channel_content[];
    public int follow_num;
    public int followQuestionFlag;
    public int ques_owner_praise_flag;
    public int is_forbidden;
    public boolean is_top;
    public String jump_url;
    public String operate_tag;
    public boolean praise_flag;
    public int praise_num;
    public int publish_channel;
    public boolean recommendFlag;
    public int review_num;
    public String share_url;
    public TPlayerMedalBriefInfo user_medal_brief_info;
    public int user_pindao_level;
    public int view_num;

    public TTopicExtraInfo()
    {
        publish_channel = 0;
        channel_content = null;
        praise_num = 0;
        review_num = 0;
        view_num = 0;
        share_url = "";
        jump_url = "";
        praise_flag = false;
        is_top = false;
        is_forbidden = 0;
        user_medal_brief_info = null;
        user_pindao_level = 0;
        follow_num = 0;
        ques_owner_praise_flag = 0;
        operate_tag = "";
        followQuestionFlag = 0;
        // Defaults to true, the opposite of praise_flag and is_top; both writeTo and readFrom rely
        // on this default.
        recommendFlag = true;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        if (publish_channel != 0)
        {
            jceoutputstream.write(publish_channel, 0);
        }
        if (channel_content != null)
        {
            jceoutputstream.write(channel_content, 1);
        }
        if (praise_num != 0)
        {
            jceoutputstream.write(praise_num, 2);
        }
        if (review_num != 0)
        {
            jceoutputstream.write(review_num, 3);
        }
        if (view_num != 0)
        {
            jceoutputstream.write(view_num, 4);
        }
        // Strings are tested only for null, so the empty default is still written as tag 5; the
        // same holds for tags 6 and 14.
        if (share_url != null)
        {
            jceoutputstream.write(share_url, 5);
        }
        if (jump_url != null)
        {
            jceoutputstream.write(jump_url, 6);
        }
        // A false boolean is skipped, so only a true praise_flag or is_top reaches the stream.
        if (praise_flag)
        {
            jceoutputstream.write(praise_flag, 7);
        }
        if (is_top)
        {
            jceoutputstream.write(is_top, 8);
        }
        if (is_forbidden != 0)
        {
            jceoutputstream.write(is_forbidden, 9);
        }
        if (user_medal_brief_info != null)
        {
            jceoutputstream.write(user_medal_brief_info, 10);
        }
        if (user_pindao_level != 0)
        {
            jceoutputstream.write(user_pindao_level, 11);
        }
        if (follow_num != 0)
        {
            jceoutputstream.write(follow_num, 12);
        }
        if (ques_owner_praise_flag != 0)
        {
            jceoutputstream.write(ques_owner_praise_flag, 13);
        }
        if (operate_tag != null)
        {
            jceoutputstream.write(operate_tag, 14);
        }
        if (followQuestionFlag != 0)
        {
            jceoutputstream.write(followQuestionFlag, 15);
        }
        // Written only when false. A default true is skipped, and a reader whose field still holds
        // true passes that as the default at tag 16 and gets true back; a false value is written
        // and read back as false.
        if (!recommendFlag)
        {
            jceoutputstream.write(recommendFlag, 16);
        }
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        publish_channel = jceinputstream.read(publish_channel, 0, false);
        if (cache_channel_content == null)
        {
            cache_channel_content = new byte[1];
            cache_channel_content[0] = 0;
        }
        channel_content = (byte[])jceinputstream.read(cache_channel_content, 1, false);
        praise_num = jceinputstream.read(praise_num, 2, false);
        review_num = jceinputstream.read(review_num, 3, false);
        view_num = jceinputstream.read(view_num, 4, false);
        share_url = jceinputstream.readString(5, false);
        jump_url = jceinputstream.readString(6, false);
        praise_flag = jceinputstream.read(praise_flag, 7, false);
        is_top = jceinputstream.read(is_top, 8, false);
        is_forbidden = jceinputstream.read(is_forbidden, 9, false);
        if (cache_user_medal_brief_info == null)
        {
            cache_user_medal_brief_info = new TPlayerMedalBriefInfo();
        }
        user_medal_brief_info = (TPlayerMedalBriefInfo)jceinputstream.read(cache_user_medal_brief_info, 10, false);
        user_pindao_level = jceinputstream.read(user_pindao_level, 11, false);
        follow_num = jceinputstream.read(follow_num, 12, false);
        ques_owner_praise_flag = jceinputstream.read(ques_owner_praise_flag, 13, false);
        operate_tag = jceinputstream.readString(14, false);
        followQuestionFlag = jceinputstream.read(followQuestionFlag, 15, false);
        // The stored value serves as the default; on a fresh object that is true, which matches
        // what an omitted tag 16 means on the writing side.
        recommendFlag = jceinputstream.read(recommendFlag, 16, false);
    }
}
