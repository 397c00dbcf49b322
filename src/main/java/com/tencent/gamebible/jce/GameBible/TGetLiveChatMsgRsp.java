/*
 * Response returning a required list of user chat messages under tag 0. Tags 1 and 2 are optional
 * poll hints: a timestamp and an interval in seconds.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetLiveChatMsgRsp extends JceStruct
{
    static ArrayList<TUserLiveChatMsg> cache_userChatMsgList;
    public int nextReqIntervalSeconds = 0;
    public long nextReqTimestamp = 0L;
    public ArrayList<TUserLiveChatMsg> userChatMsgList = null;
    
    public void writeTo(JceOutputStream stream)
    {
        // There is no null check here, unlike the optional fields below; this matches readFrom,
        // which declares tag 0 required.
        stream.write(this.userChatMsgList, 0);
        if (this.nextReqTimestamp != 0L) {
            stream.write(this.nextReqTimestamp, 1);
        }
        if (this.nextReqIntervalSeconds != 0) {
            stream.write(this.nextReqIntervalSeconds, 2);
        }
    }
    
    public void readFrom(JceInputStream stream)
    {
        // Builds a one-element list once per class. Its element tells the stream to decode each
        // entry as the message struct.
        if (cache_userChatMsgList == null)
        {
            cache_userChatMsgList = new ArrayList();
            TUserLiveChatMsg msg = new TUserLiveChatMsg();
            cache_userChatMsgList.add(msg);
        }
        this.userChatMsgList = ((ArrayList)stream.read(cache_userChatMsgList, 0, true));
        // Absent tags keep the current values, so a new object reports 0 for both.
        this.nextReqTimestamp = stream.read(this.nextReqTimestamp, 1, false);
        this.nextReqIntervalSeconds = stream.read(this.nextReqIntervalSeconds, 2, false);
    }
}
