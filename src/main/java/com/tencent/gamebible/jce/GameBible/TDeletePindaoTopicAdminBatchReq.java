/*
 * Encodes two id lists as strings at tags 0 and 1, both written unconditionally and both required
 * on read; this code neither parses nor checks their contents.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TDeletePindaoTopicAdminBatchReq extends JceStruct
{
    public String topic_id_list_str = "";
    
    public String report_id_list_str = "";
    
    public TDeletePindaoTopicAdminBatchReq()
    {
    }
    
    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(topic_id_list_str, 0);
        _os.write(report_id_list_str, 1);
    }
    
    @Override
    public void readFrom(JceInputStream _is)
    {
        topic_id_list_str = _is.readString(0, true);
        report_id_list_str = _is.readString(1, true);
    }
}
