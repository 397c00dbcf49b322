/*
 * Holds a topic header (id, author, publish time, type code) plus one nullable member for each of
 * seven nested struct types, as JCE tags 0 to 10. writeTo emits only non-zero numbers and non-null
 * members, so a record carries just the members that were set, and readFrom mirrors this tag by
 * tag. Each nested type has a static template that is created lazily on the first readFrom and
 * shared by every instance afterwards. Nothing in this code ties a given type value to any one of
 * the nested members.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TTopicBaseInfoV2
    extends JceStruct
{

    /**
     * Static templates, one per nested struct tag, that tell the stream which class to decode;
     * each stays null until readFrom first needs it.
     */
    static TTopicOnekeyPunchInfo cache_onekeypunch;
    static TTopicOuterLinkBriefInfo cache_outerlink;
    static TPictextInfoV2 cache_pictext;
    static TTopicPUAGameInfo cache_puagameinfo;
    static TTopicPunchInfo cache_punch_info;
    static TTopicQAInfo cache_qainfo;
    static TUserInfo cache_user;
    static TTopicVideoInfo cache_video;
    public TPictextInfoV2 pictext;
    public long publish_time;
    public TTopicOnekeyPunchInfo onekeypunch;
    public TTopicOuterLinkBriefInfo outerlink;
    public TTopicPUAGameInfo puagameinfo;
    public TTopicPunchInfo punch_info;
    public TTopicQAInfo qainfo;
    public long topic_id;
    public int type;
    public TUserInfo user;
    public TTopicVideoInfo video;

    public TTopicBaseInfoV2()
    {
        topic_id = 0L;
        user = null;
        publish_time = 0L;
        type = 0;
        pictext = null;
        outerlink = null;
        video = null;
        punch_info = null;
        onekeypunch = null;
        puagameinfo = null;
        qainfo = null;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        if (topic_id != 0L)
        {
            jceoutputstream.write(topic_id, 0);
        }
        if (user != null)
        {
            jceoutputstream.write(user, 1);
        }
        if (publish_time != 0L)
        {
            jceoutputstream.write(publish_time, 2);
        }
        // Like the other numbers, type 0 is omitted, so 0 acts as the unset value on both sides.
        if (type != 0)
        {
            jceoutputstream.write(type, 3);
        }
        // Tags 4 to 10 are independent of each other: setting several members writes all of them,
        // and none is required.
        if (pictext != null)
        {
            jceoutputstream.write(pictext, 4);
        }
        if (outerlink != null)
        {
            jceoutputstream.write(outerlink, 5);
        }
        if (video != null)
        {
            jceoutputstream.write(video, 6);
        }
        if (punch_info != null)
        {
            jceoutputstream.write(punch_info, 7);
        }
        if (onekeypunch != null)
        {
            jceoutputstream.write(onekeypunch, 8);
        }
        if (puagameinfo != null)
        {
            jceoutputstream.write(puagameinfo, 9);
        }
        if (qainfo != null)
        {
            jceoutputstream.write(qainfo, 10);
        }
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        // Current field values are passed as defaults, so on a fresh object a missing tag leaves 0
        // in place.
        topic_id = jceinputstream.read(topic_id, 0, false);
        if (cache_user == null)
        {
            cache_user = new TUserInfo();
        }
        user = (TUserInfo)jceinputstream.read(cache_user, 1, false);
        publish_time = jceinputstream.read(publish_time, 2, false);
        type = jceinputstream.read(type, 3, false);
        if (cache_pictext == null)
        {
            cache_pictext = new TPictextInfoV2();
        }
        pictext = (TPictextInfoV2)jceinputstream.read(cache_pictext, 4, false);
        if (cache_outerlink == null)
        {
            cache_outerlink = new TTopicOuterLinkBriefInfo();
        }
        outerlink = (TTopicOuterLinkBriefInfo)jceinputstream.read(cache_outerlink, 5, false);
        if (cache_video == null)
        {
            cache_video = new TTopicVideoInfo();
        }
        video = (TTopicVideoInfo)jceinputstream.read(cache_video, 6, false);
        if (cache_punch_info == null)
        {
            cache_punch_info = new TTopicPunchInfo();
        }
        punch_info = (TTopicPunchInfo)jceinputstream.read(cache_punch_info, 7, false);
        if (cache_onekeypunch == null)
        {
            cache_onekeypunch = new TTopicOnekeyPunchInfo();
        }
        onekeypunch = (TTopicOnekeyPunchInfo)jceinputstream.read(cache_onekeypunch, 8, false);
        if (cache_puagameinfo == null)
        {
            cache_puagameinfo = new TTopicPUAGameInfo();
        }
        puagameinfo = (TTopicPUAGameInfo)jceinputstream.read(cache_puagameinfo, 9, false);
        // Tag 10 is read last and uses the same tag number as in writeTo, which keeps the two
        // methods aligned.
        if (cache_qainfo == null)
        {
            cache_qainfo = new TTopicQAInfo();
        }
        qainfo = (TTopicQAInfo)jceinputstream.read(cache_qainfo, 10, false);
    }
}
