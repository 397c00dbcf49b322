/*
 * Encodes three ids at tags 0, 1 and 2 in the order subreply_id, comment_id, topic_id; all are
 * always written, even when 0, and all are required on read, so peers must agree on exactly these
 * tags.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TDeleteTopicSubreplyReq extends JceStruct
{
    public long subreply_id = 0l;
    
    public long comment_id = 0l;
    
    public long topic_id = 0l;
    
    public TDeleteTopicSubreplyReq()
    {
    }
    
    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(subreply_id, 0);
        _os.write(comment_id, 1);
        _os.write(topic_id, 2);
    }
    
    @Override
    public void readFrom(JceInputStream _is)
    {
        subreply_id = _is.read(subreply_id, 0, true);
        comment_id = _is.read(comment_id, 1, true);
        topic_id = _is.read(topic_id, 2, true);
    }
}
