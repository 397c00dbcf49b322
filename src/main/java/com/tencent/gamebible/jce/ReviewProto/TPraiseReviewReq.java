/*
 * Wraps the id of the review to praise as a single optional field at tag 0, left out of the stream
 * when zero and read back with the current value as fallback.
 */
package com.tencent.gamebible.jce.ReviewProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TPraiseReviewReq extends JceStruct {
    public long review_id = 0;

    public TPraiseReviewReq() {
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.review_id != 0) {
            jceOutputStream.write(this.review_id, 0);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        this.review_id = jceInputStream.read(this.review_id, 0, false);
    }
}
