/*
 * Encodes a topic_id, required at tag 0, and an optional report_id at tag 1.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TDeletePindaoTopicAdminReq extends JceStruct
{
    public long topic_id = 0l;
    
    public long report_id = 0l;
    
    public TDeletePindaoTopicAdminReq()
    {
    }
    
    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(topic_id, 0);
        // A report_id of 0 is not sent, and readFrom then keeps the field's existing value, so 0
        // survives a round trip.
        if (0 != report_id)
        {
            _os.write(report_id, 1);
        }
    }
    
    @Override
    public void readFrom(JceInputStream _is)
    {
        topic_id = _is.read(topic_id, 0, true);
        report_id = _is.read(report_id, 1, false);
    }
}
