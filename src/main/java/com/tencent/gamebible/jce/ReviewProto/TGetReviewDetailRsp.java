/*
 * Wraps one ReviewDetailInfo at optional JCE tag 0. A null review is not written, and readFrom
 * decodes the tag through a shared template instance created on first use.
 */
package com.tencent.gamebible.jce.ReviewProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetReviewDetailRsp extends JceStruct
{

    static ReviewDetailInfo cache_review;
    public ReviewDetailInfo review;

    public TGetReviewDetailRsp()
    {
        review = null;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        if(review != null)
            jceoutputstream.write(review, 0);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        if(cache_review == null)
            cache_review = new ReviewDetailInfo();
        review = (ReviewDetailInfo)jceinputstream.read(cache_review, 0, false);
    }
}
