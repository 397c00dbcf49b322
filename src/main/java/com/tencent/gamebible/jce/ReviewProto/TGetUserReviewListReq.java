/*
 * Carries a request for one user's reviews as three optional tagged fields, review_time at tag 0,
 * batch_num at tag 1 and req_uin at tag 2, which writeTo and readFrom encode and decode through
 * the JCE streams.
 */
package com.tencent.gamebible.jce.ReviewProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetUserReviewListReq extends JceStruct {
    public long review_time = 0L;
    public int batch_num = 0;
    public long req_uin = 0L;

    public TGetUserReviewListReq() {
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // A zero value is skipped, so a request with only batch_num set to 10 writes just tag 1.
        if (this.review_time != 0) {
            jceOutputStream.write(this.review_time, 0);
        }
        if (this.batch_num != 0) {
            jceOutputStream.write(this.batch_num, 1);
        }
        if (this.req_uin != 0) {
            jceOutputStream.write(this.req_uin, 2);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        this.review_time = jceInputStream.read(this.review_time, 0, false);
        this.batch_num = jceInputStream.read(this.batch_num, 1, false);
        this.req_uin = jceInputStream.read(this.req_uin, 2, false);
    }
}
