/*
 * Encodes the game tag edit result: topic_info, add_score and new_follow_pindao at tags 0 to 2,
 * each skipped by writeTo when null or 0 and optional on read.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TEditGameTagRsp extends JceStruct
{
    /**
     * Prototype for the tag 0 struct read, built on the first readFrom and shared by all
     * instances.
     */
    static TTopicInfo cache_topic_info;
    
    /**
     * 话题信息
     */
    public TTopicInfo topic_info = null;
    
    /**
     * 积分数量
     */
    public int add_score = 0;
    
    /**
     * 是否新增了关注群
     */
    public int new_follow_pindao = 0;
    
    public TEditGameTagRsp()
    {
    }
    
    @Override
    public void writeTo(JceOutputStream _os)
    {
        if (null != topic_info)
        {
            _os.write(topic_info, 0);
        }
        if (0 != add_score)
        {
            _os.write(add_score, 1);
        }
        if (0 != new_follow_pindao)
        {
            _os.write(new_follow_pindao, 2);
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
        // A missing tag leaves the int at its current value, so a score of 0 that writeTo skipped
        // reads back as 0 on a new object.
        add_score = _is.read(add_score, 1, false);
        new_follow_pindao = _is.read(new_follow_pindao, 2, false);
    }
}
