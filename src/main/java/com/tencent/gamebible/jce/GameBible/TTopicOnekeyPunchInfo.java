/*
 * Holds a map from long keys to integer counts, a total count and a float rate as JCE tags 0 to 2,
 * omitting null, zero and 0.0 values on write.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class TTopicOnekeyPunchInfo
    extends JceStruct
{

    /**
     * Template map with the single entry 0L to 0, giving the stream the key and value types for
     * tag 0; it is built on first read and shared.
     */
    static Map<Long, Integer> cache_date_count;
    public Map<Long, Integer> date_count;
    public float rank_rate;
    public int total_count;

    public TTopicOnekeyPunchInfo()
    {
        date_count = null;
        total_count = 0;
        rank_rate = 0.0F;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        if (date_count != null)
        {
            jceoutputstream.write(date_count, 0);
        }
        if (total_count != 0)
        {
            jceoutputstream.write(total_count, 1);
        }
        // Since -0.0F == 0.0F is true in Java, a negative-zero rate is also skipped and reads back
        // as the reader's default.
        if (rank_rate != 0.0F)
        {
            jceoutputstream.write(rank_rate, 2);
        }
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        if (cache_date_count == null)
        {
            cache_date_count = new HashMap<>();
            Long key = Long.valueOf(0L);
            Integer integer = Integer.valueOf(0);
            cache_date_count.put(key, integer);
        }
        date_count = (Map)jceinputstream.read(cache_date_count, 0, false);
        total_count = jceinputstream.read(total_count, 1, false);
        rank_rate = jceinputstream.read(rank_rate, 2, false);
    }
}
