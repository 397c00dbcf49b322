/*
 * Describes a review to publish for one game: game_id at tag 0 is the only field always written
 * and required on read, while star count, the nested PublishReviewInfo, publish type, review id
 * and requester are optional tags 1 to 5, dropped when zero or null.
 */
package com.tencent.gamebible.jce.ReviewProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TPublishGameReviewReq extends JceStruct {
    /**
     * Template instance shared by all requests, created on the first readFrom and passed to the
     * stream so it knows which struct type to decode at tag 2.
     */
    static PublishReviewInfo cache_review_info;
    public long game_id = 0L;
    public int star_num = 0;
    public PublishReviewInfo review_info = null;
    public int publish_type = 0;
    public long review_id = 0L;
    public long req_uin = 0L;

    public TPublishGameReviewReq() {
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Written even when zero, matching the required read of tag 0 in readFrom.
        jceOutputStream.write(this.game_id, 0);
        if (this.star_num != 0) {
            jceOutputStream.write(this.star_num, 1);
        }
        if (this.review_info != null) {
            jceOutputStream.write(this.review_info, 2);
        }
        if (this.publish_type != 0) {
            jceOutputStream.write(this.publish_type, 3);
        }
        if (this.review_id != 0) {
            jceOutputStream.write(this.review_id, 4);
        }
        if (this.req_uin != 0) {
            jceOutputStream.write(this.req_uin, 5);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        this.game_id = jceInputStream.read(this.game_id, 0, true);
        this.star_num = jceInputStream.read(this.star_num, 1, false);
        if (cache_review_info == null) {
            cache_review_info = new PublishReviewInfo();
        }
        this.review_info = (PublishReviewInfo) jceInputStream.read(cache_review_info, 2, false);
        this.publish_type = jceInputStream.read(this.publish_type, 3, false);
        this.review_id = jceInputStream.read(this.review_id, 4, false);
        this.req_uin = jceInputStream.read(this.req_uin, 5, false);
    }
}
