/*
 * Carries the review_id whose praise is cancelled as optional JCE tag 0. An id of 0 is not written
 * and decodes back to the field's current value, 0L on a new instance.
 */
package com.tencent.gamebible.jce.ReviewProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TCancelPraiseReviewReq extends JceStruct
{

    public long review_id;

    public TCancelPraiseReviewReq()
    {
        review_id = 0L;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        if(review_id != 0L)
            jceoutputstream.write(review_id, 0);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        review_id = jceinputstream.read(review_id, 0, false);
    }
}
