/*
 * Holds one page of review results: a UserReviewInfo list at tag 0, next_review_time at tag 1 and
 * total_num at tag 2, all optional on both write and read.
 */
package com.tencent.gamebible.jce.ReviewProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetUserReviewListRsp extends JceStruct {
    /**
     * Shared by every instance and filled lazily by readFrom with one empty UserReviewInfo, which
     * serves as the element template handed to the stream when decoding the list.
     */
    static ArrayList<UserReviewInfo> cache_review_list;
    public ArrayList<UserReviewInfo> review_list = null;
    public long next_review_time = 0L;
    public int total_num = 0;

    public TGetUserReviewListRsp() {
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null list is left off the stream rather than written as an empty one.
        if (this.review_list != null) {
            jceOutputStream.write(this.review_list, 0);
        }
        if (this.next_review_time != 0) {
            jceOutputStream.write(this.next_review_time, 1);
        }
        if (this.total_num != 0) {
            jceOutputStream.write(this.total_num, 2);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_review_list == null) {
            cache_review_list = new ArrayList<>();
            cache_review_list.add(new UserReviewInfo());
        }
        this.review_list = (ArrayList) jceInputStream.read(cache_review_list, 0, false);
        this.next_review_time = jceInputStream.read(this.next_review_time, 1, false);
        this.total_num = jceInputStream.read(this.total_num, 2, false);
    }
}
