/*
 * Encodes a topic comment delete: comment_id at tag 0 and topic_id at tag 1, both always written
 * and required, then comment_type at tag 2, which is optional.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TDeleteTopicCommentReq extends JceStruct
{
    /**
     * 评论id
     */
    public long comment_id = 0l;
    
    /**
     * 话题id
     */
    public long topic_id = 0l;
    
    public int comment_type = 0;
    
    public TDeleteTopicCommentReq()
    {
    }
    
    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(comment_id, 0);
        _os.write(topic_id, 1);
        // A zero comment_type is omitted; readFrom then leaves the field at its current value,
        // which is 0 on a new object.
        if (0 != comment_type)
        {
            _os.write(comment_type, 2);
        }
    }
    
    @Override
    public void readFrom(JceInputStream _is)
    {
        comment_id = _is.read(comment_id, 0, true);
        topic_id = _is.read(topic_id, 1, true);
        comment_type = _is.read(comment_type, 2, false);
    }
}
