/*
 * Reply holding a TChatMsgInfo as required tag 0; writeTo always emits it, and readFrom decodes it
 * using a static prototype built on first use.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TSendChatMsgRsp extends JceStruct
{
    static TChatMsgInfo cache_msg_info;
    public TChatMsgInfo msg_info = null;

    @Override
    public void writeTo(JceOutputStream jceos)
    {
        jceos.write(this.msg_info, 0);
    }

    @Override
    public void readFrom(JceInputStream jceis)
    {
        if (null == cache_msg_info)
        {
            cache_msg_info = new TChatMsgInfo();
        }
        this.msg_info = (TChatMsgInfo) jceis.read(cache_msg_info, 0, true);

    }

}
