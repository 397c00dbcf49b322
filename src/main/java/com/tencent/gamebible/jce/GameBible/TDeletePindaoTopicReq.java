/*
 * Encodes a single topic_id at tag 0; writeTo always sends it, even when 0, and readFrom throws
 * from the stream if tag 0 is missing.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TDeletePindaoTopicReq extends JceStruct
{
    public long topic_id = 0l;
    
    public TDeletePindaoTopicReq()
    {
    }
    
    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(topic_id, 0);
    }
    
    @Override
    public void readFrom(JceInputStream _is)
    {
        topic_id = _is.read(topic_id, 0, true);
    }
}
