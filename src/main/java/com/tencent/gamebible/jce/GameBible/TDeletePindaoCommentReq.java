/*
 * Encodes a delete with del_type at tag 0, required, plus comment_id and subreply_id at tags 1 and
 * 2, each written only when nonzero.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TDeletePindaoCommentReq extends JceStruct
{
    /**
     * 删除类型
     */
    public int del_type = 0;
    
    /**
     * 删除某条回复（或盖楼）
     */
    public long comment_id = 0l;
    
    /**
     * 若删除盖楼下的回复，则为盖楼里的回复id
     */
    public long subreply_id = 0l;
    
    public TDeletePindaoCommentReq()
    {
    }
    
    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(del_type, 0);
        if (0 != comment_id)
        {
            _os.write(comment_id, 1);
        }
        if (0 != subreply_id)
        {
            _os.write(subreply_id, 2);
        }
    }
    
    @Override
    public void readFrom(JceInputStream _is)
    {
        del_type = _is.read(del_type, 0, true);
        // Absent tags 1 and 2 keep the fields' current values; for example a request with only
        // del_type set decodes with both ids at 0 on a fresh object.
        comment_id = _is.read(comment_id, 1, false);
        subreply_id = _is.read(subreply_id, 2, false);
    }
}
