/*
 * Encodes an answer edit: answer_id and content at tags 0 and 1 are always written and required,
 * while pic_list and summary at tags 2 and 3 are sent only when non-null and optional on read.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TEditAnswerReq extends JceStruct
{
    static ArrayList<TPicItem> cache_pic_list;
    
    public long answer_id = 0l;
    
    /**
     * 修改：回答内容
     */
    public String content = "";
    
    /**
     * 回答配图
     */
    public ArrayList<TPicItem> pic_list = null;
    
    /**
     * 回答概要节选
     */
    public String summary = "";
    
    public TEditAnswerReq()
    {
    }
    
    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(answer_id, 0);
        _os.write(content, 1);
        if (null != pic_list)
        {
            _os.write(pic_list, 2);
        }
        if (null != summary)
        {
            _os.write(summary, 3);
        }
    }
    
    @Override
    public void readFrom(JceInputStream _is)
    {
        answer_id = _is.read(answer_id, 0, true);
        content = _is.readString(1, true);
        // The cache list holds one TPicItem only so the stream knows the element type of the tag 2
        // list; it is built once and shared across instances.
        if (null == cache_pic_list)
        {
            cache_pic_list = new ArrayList<TPicItem>();
            TPicItem item = new TPicItem();
            cache_pic_list.add(item);
        }
        pic_list = (ArrayList<TPicItem>) _is.read(cache_pic_list, 2, false);
        summary = _is.readString(3, false);
    }
}
