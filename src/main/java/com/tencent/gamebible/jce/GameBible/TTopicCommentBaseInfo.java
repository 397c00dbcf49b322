/*
 * Holds a comment record (id, publish time, text, author and the user replied to) as JCE tags 0 to
 * 4. comment_id is the one mandatory tag and is both written and read unconditionally, while the
 * other fields are skipped when zero or null.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TTopicCommentBaseInfo
    extends JceStruct
{

    static TUserInfo cache_to_user_info;
    static TUserInfo cache_user_info;
    public String content;
    public long comment_id;
    public long publish_time;
    public TUserInfo to_user_info;
    public TUserInfo user_info;

    public TTopicCommentBaseInfo()
    {
        comment_id = 0L;
        publish_time = 0L;
        content = "";
        user_info = null;
        to_user_info = null;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        // Written even when 0, unlike the other numbers, because the reader declares tag 0 as
        // required.
        jceoutputstream.write(comment_id, 0);
        if (publish_time != 0L)
        {
            jceoutputstream.write(publish_time, 1);
        }
        if (content != null)
        {
            jceoutputstream.write(content, 2);
        }
        if (user_info != null)
        {
            jceoutputstream.write(user_info, 3);
        }
        if (to_user_info != null)
        {
            jceoutputstream.write(to_user_info, 4);
        }
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        // The true flag asks the stream to treat a missing tag 0 as an error instead of falling
        // back to the passed default.
        comment_id = jceinputstream.read(comment_id, 0, true);
        publish_time = jceinputstream.read(publish_time, 1, false);
        content = jceinputstream.readString(2, false);
        if (cache_user_info == null)
        {
            cache_user_info = new TUserInfo();
        }
        user_info = (TUserInfo)jceinputstream.read(cache_user_info, 3, false);
        if (cache_to_user_info == null)
        {
            cache_to_user_info = new TUserInfo();
        }
        to_user_info = (TUserInfo)jceinputstream.read(cache_to_user_info, 4, false);
    }
}
