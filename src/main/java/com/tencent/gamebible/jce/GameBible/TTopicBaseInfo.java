/*
 * Holds a topic's core record (id, author TUserInfo, publish time, a type code and a raw byte
 * payload) and encodes it as JCE tags 0 to 4. writeTo skips zero numbers and null references, and
 * readFrom reads each tag back in the same order.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TTopicBaseInfo
    extends JceStruct
{

    static TUserInfo cache_user;
    /**
     * A single zero byte used only as the type template, so tag 4 decodes as a byte array; it is
     * created on first read and shared.
     */
    static byte cache_type_content[];
    public long publish_time;
    public long topic_id;
    public int type;
    public byte type_content[];
    public TUserInfo user;

    public TTopicBaseInfo()
    {
        topic_id = 0L;
        user = null;
        publish_time = 0L;
        type = 0;
        type_content = null;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        // A zero id is not written, so a reader gets its default 0 back and cannot tell zero from
        // absent.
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
        if (type != 0)
        {
            jceoutputstream.write(type, 3);
        }
        if (type_content != null)
        {
            jceoutputstream.write(type_content, 4);
        }
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        topic_id = jceinputstream.read(topic_id, 0, false);
        if (cache_user == null)
        {
            cache_user = new TUserInfo();
        }
        user = (TUserInfo)jceinputstream.read(cache_user, 1, false);
        publish_time = jceinputstream.read(publish_time, 2, false);
        type = jceinputstream.read(type, 3, false);
        if (cache_type_content == null)
        {
            cache_type_content = new byte[1];
            cache_type_content[0] = 0;
        }
        type_content = (byte[])jceinputstream.read(cache_type_content, 4, false);
    }
}
