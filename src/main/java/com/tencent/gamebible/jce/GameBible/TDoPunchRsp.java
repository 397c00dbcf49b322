/*
 * Encodes a punch response: topic_info, new_follow_pindao, added_pindao_day and
 * continuity_punch_day at tags 0 to 3, each skipped by writeTo when null or 0 and optional on
 * read.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TDoPunchRsp extends JceStruct
{
    /**
     * Shared prototype telling the stream which struct to build for tag 0; made once, on the first
     * readFrom.
     */
    static TTopicInfo cache_topic_info;
    
    public TTopicInfo topic_info = null;
    
    /**
     * 是否新增了关注群
     */
    public int new_follow_pindao = 0;
    
    public int added_pindao_day = 0;
    
    /**
     * 连续打卡天数
     */
    public int continuity_punch_day = 0;
    
    public TDoPunchRsp()
    {
    }
    
    @Override
    public void writeTo(JceOutputStream _os)
    {
        if (null != topic_info)
        {
            _os.write(topic_info, 0);
        }
        if (0 != new_follow_pindao)
        {
            _os.write(new_follow_pindao, 1);
        }
        if (0 != added_pindao_day)
        {
            _os.write(added_pindao_day, 2);
        }
        if (0 != continuity_punch_day)
        {
            _os.write(continuity_punch_day, 3);
        }
    }
    
    @Override
    public void readFrom(JceInputStream _is)
    {
        if (null == cache_topic_info)
        {
            cache_topic_info = new TTopicInfo();
        }
        topic_info = (TTopicInfo) _is.read(cache_topic_info, 0, false);
        // Each int read passes the field itself as the fallback, so a missing tag, for example a
        // streak of 0 that writeTo skipped, leaves the field unchanged.
        new_follow_pindao = _is.read(new_follow_pindao, 1, false);
        added_pindao_day = _is.read(added_pindao_day, 2, false);
        continuity_punch_day = _is.read(continuity_punch_day, 3, false);
    }
}
