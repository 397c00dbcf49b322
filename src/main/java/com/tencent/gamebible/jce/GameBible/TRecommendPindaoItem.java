/*
 * Carries one recommended pindao entry in JCE form: writeTo emits five tagged fields (0 to 4), and
 * readFrom decodes the same tags in the same ascending order, all of them optional. Zero counts
 * and null references are left out of the output. On decode, each numeric field's current value is
 * passed as the default, so a fresh instance reads an omitted count back as 0.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TRecommendPindaoItem extends JceStruct
{
    /**
     * Static prototype shared by every instance; readFrom creates it once, and it tells the stream
     * which struct type sits at tag 0.
     */
    static TPindaoBaseInfo cache_baseInfo;
    public TPindaoBaseInfo baseInfo = null;
    public String sNewestTopic = "";
    public int ifJoined = 0;
    public int iJoinedPeopleNum = 0;
    public int iContentNum = 0;

    @Override
    public void writeTo(JceOutputStream jceos)
    {
        if (null != this.baseInfo)
        {
            jceos.write(this.baseInfo, 0);
        }
        if (null != this.sNewestTopic)
        {
            jceos.write(this.sNewestTopic, 1);
        }
        if (0 != this.ifJoined)
        {
            jceos.write(this.ifJoined, 2);
        }
        if (0 != this.iJoinedPeopleNum)
        {
            jceos.write(this.iJoinedPeopleNum, 3);
        }
        if (0 != this.iContentNum)
        {
            jceos.write(this.iContentNum, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream jceis)
    {
        if (null == cache_baseInfo)
        {
            cache_baseInfo = new TPindaoBaseInfo();
        }
        this.baseInfo = (TPindaoBaseInfo) jceis.read(cache_baseInfo, 0, false);

        this.sNewestTopic = jceis.readString(1, false);

        this.ifJoined = jceis.read(this.ifJoined, 2, false);

        this.iJoinedPeopleNum = jceis.read(this.iJoinedPeopleNum, 3, false);

        this.iContentNum = jceis.read(this.iContentNum, 4, false);

    }

}
