/*
 * Requests one review by a string review_id at JCE tag 0, which is always written and required on
 * read. It also carries a string req_uin at optional tag 1, written only when non-null.
 */
package com.tencent.gamebible.jce.ReviewProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetReviewDetailReq extends JceStruct
{

    public String review_id;
    public String req_uin;

    public TGetReviewDetailReq()
    {
        review_id = "";
        req_uin = "";
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(review_id, 0);
        if(req_uin != null)
            jceoutputstream.write(req_uin, 1);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        // Because this read is marked required, a message without tag 0 fails to decode.
        review_id = jceinputstream.readString(0, true);
        req_uin = jceinputstream.readString(1, false);
    }
}
