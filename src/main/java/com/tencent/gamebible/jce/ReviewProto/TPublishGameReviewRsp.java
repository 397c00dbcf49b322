/*
 * Returns the id of a published review as tag 0, which writeTo always writes and readFrom marks as
 * required, so decoding expects that tag to be present.
 */
package com.tencent.gamebible.jce.ReviewProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TPublishGameReviewRsp extends JceStruct {
    public long review_id = 0L;

    public TPublishGameReviewRsp() {
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.review_id, 0);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        this.review_id = jceInputStream.read(this.review_id, 0, true);
    }
}
