/*
 * Encodes a comment delete: comment_id and pictext_id at tags 0 and 1, both always written and
 * required, and comment_type at tag 2, which is optional.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TDeleteCommentReq extends JceStruct
{
    /**
     * 评论id
     */
    public long comment_id = 0l;
    
    /**
     * 图文id
     */
    public long pictext_id = 0l;
    
    public int comment_type = 0;
    
    public TDeleteCommentReq()
    {
    }
    
    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(comment_id, 0);
        _os.write(pictext_id, 1);
        // A zero comment_type is not written; on read the missing tag leaves the field at its
        // current value, so zero round-trips as zero.
        if (0 != comment_type)
        {
            _os.write(comment_type, 2);
        }
    }
    
    @Override
    public void readFrom(JceInputStream _is)
    {
        comment_id = _is.read(comment_id, 0, true);
        pictext_id = _is.read(pictext_id, 1, true);
        comment_type = _is.read(comment_type, 2, false);
    }
}
