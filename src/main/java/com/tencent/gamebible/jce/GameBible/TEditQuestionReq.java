/*
 * Encodes a question edit: questionId, content and title at tags 0 to 2 are always written and
 * required on read, and pic_list and summary at tags 3 and 4 are sent only when non-null and
 * optional.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TEditQuestionReq extends JceStruct
{
    /**
     * Shared list prototype, seeded in readFrom with one TPicItem so the stream knows the element
     * type of the tag 3 list.
     */
    static ArrayList<TPicItem> cache_pic_list;
    
    /**
     * 问题ID
     */
    public long questionId = 0l;
    
    /**
     * 提问 详细描述
     */
    public String content = "";
    
    /**
     * 提问标题
     */
    public String title = "";
    
    /**
     * 提问配图
     */
    public ArrayList<TPicItem> pic_list = null;
    
    /**
     * 提问概要
     */
    public String summary = "";
    
    public TEditQuestionReq()
    {
    }
    
    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(questionId, 0);
        _os.write(content, 1);
        _os.write(title, 2);
        if (null != pic_list)
        {
            _os.write(pic_list, 3);
        }
        if (null != summary)
        {
            _os.write(summary, 4);
        }
    }
    
    @Override
    public void readFrom(JceInputStream _is)
    {
        // The three required reads come first; if any of tags 0 to 2 is missing the stream throws
        // before pic_list or summary are read.
        questionId = _is.read(questionId, 0, true);
        content = _is.readString(1, true);
        title = _is.readString(2, true);
        if (null == cache_pic_list)
        {
            cache_pic_list = new ArrayList<TPicItem>();
            TPicItem item = new TPicItem();
            cache_pic_list.add(item);
        }
        pic_list = (ArrayList<TPicItem>) _is.read(cache_pic_list, 3, false);
        summary = _is.readString(4, false);
    }
}
