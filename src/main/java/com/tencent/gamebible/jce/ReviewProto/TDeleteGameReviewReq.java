/*
 * Identifies a review by review_id, plus req_uin. review_id at tag 0 is always written and
 * required on read, so it must be present. req_uin at tag 1 is sent only when non-zero.
 */
package com.tencent.gamebible.jce.ReviewProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TDeleteGameReviewReq extends JceStruct
{

    public long review_id;
    public long req_uin;

    public TDeleteGameReviewReq()
    {
        review_id = 0L;
        req_uin = 0L;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(review_id, 0);
        if(req_uin != 0L)
            jceoutputstream.write(req_uin, 1);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        review_id = jceinputstream.read(review_id, 0, true);
        req_uin = jceinputstream.read(req_uin, 1, false);
    }
}
