/*
 * Returns a review_list of ReviewBaseInfo summaries with next_review_time and oper_review_id, at
 * JCE tags 0 to 2. Everything is optional: a null list and zero longs are left out on write, and
 * readFrom accepts their absence.
 */
package com.tencent.gamebible.jce.ReviewProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetReviewListRsp extends JceStruct
{

    static ArrayList<ReviewBaseInfo> cache_review_list;
    public ArrayList<ReviewBaseInfo> review_list;
    public long next_review_time;
    public long oper_review_id;

    public TGetReviewListRsp()
    {
        review_list = null;
        next_review_time = 0L;
        oper_review_id = 0L;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        if(review_list != null)
            jceoutputstream.write(review_list, 0);
        if(next_review_time != 0L)
            jceoutputstream.write(next_review_time, 1);
        if(oper_review_id != 0L)
            jceoutputstream.write(oper_review_id, 2);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        // The shared single-element list is built on the first decode and only shows the stream
        // that tag 0 holds ReviewBaseInfo structs.
        if(cache_review_list == null)
        {
            cache_review_list = new ArrayList<>();
            ReviewBaseInfo reviewbaseinfo = new ReviewBaseInfo();
            cache_review_list.add(reviewbaseinfo);
        }
        review_list = (ArrayList)jceinputstream.read(cache_review_list, 0, false);
        next_review_time = jceinputstream.read(next_review_time, 1, false);
        oper_review_id = jceinputstream.read(oper_review_id, 2, false);
    }
}
