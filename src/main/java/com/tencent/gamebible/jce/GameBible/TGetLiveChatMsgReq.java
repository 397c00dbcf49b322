/*
 * Request for live chat messages keyed by a required tvId under tag 0. It also carries an optional
 * timestamp, stream id and stream success flag.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetLiveChatMsgReq extends JceStruct
{
    public String streamId = "";
    public boolean streamSuc = true;
    public long timestamp = 0L;
    public long tvId = 0L;
    
    public void writeTo(JceOutputStream stream)
    {
        stream.write(this.tvId, 0);
        if (this.timestamp != 0L) {
            stream.write(this.timestamp, 1);
        }
        if (this.streamId != null) {
            stream.write(this.streamId, 2);
        }
        // streamSuc defaults to true, so only false is sent. A decoded message without tag 3
        // leaves the field at its current value, which is true on a new object.
        if (!this.streamSuc) {
            stream.write(this.streamSuc, 3);
        }
    }
    
    public void readFrom(JceInputStream stream)
    {
        this.tvId = stream.read(this.tvId, 0, true);
        this.timestamp = stream.read(this.timestamp, 1, false);
        this.streamId = stream.readString(2, false);
        this.streamSuc = stream.read(this.streamSuc, 3, false);
    }
}
