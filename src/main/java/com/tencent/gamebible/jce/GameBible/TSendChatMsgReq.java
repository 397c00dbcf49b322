/*
 * Chat send request: receiver_id at tag 0 is written only when non-zero and is optional on read,
 * while the TChatMsgInfo at tag 1 is always written and required on decode.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TSendChatMsgReq extends JceStruct
{
    static TChatMsgInfo cache_msg_info;
    public long receiver_id = 0L;
    public TChatMsgInfo msg_info = null;

    @Override
    public void writeTo(JceOutputStream jceos)
    {
        if (0L != this.receiver_id)
        {
            jceos.write(this.receiver_id, 0);
        }
        jceos.write(this.msg_info, 1);
    }

    @Override
    public void readFrom(JceInputStream jceis)
    {
        this.receiver_id = jceis.read(this.receiver_id, 0, false);

        // Shared prototype of the message struct type, created on the first decode and reused by
        // all instances.
        if (null == cache_msg_info)
        {
            cache_msg_info = new TChatMsgInfo();
        }
        this.msg_info = (TChatMsgInfo) jceis.read(cache_msg_info, 1, true);

    }

}
