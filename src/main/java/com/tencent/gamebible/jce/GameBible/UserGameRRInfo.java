/*
 * Holds rate, review and update_time as required JCE tags 0 to 2, plus an optional nested
 * TBriefUserInfo on tag 3 that is decoded through a shared template instance.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class UserGameRRInfo extends JceStruct {
    /**
     * Created on the first readFrom and then shared by every instance; it tells in.read which
     * struct type to build for tag 3.
     */
    static TBriefUserInfo cache_user_info;
    public int rate;
    public String review;
    public TBriefUserInfo user_info;
    public long update_time;

    public UserGameRRInfo() {
        this.rate = 0;
        this.review = "";
        this.update_time = 0;
        this.user_info = null;
    }

    public void writeTo(JceOutputStream out) {
        out.write(this.rate, 0);
        out.write(this.review, 1);
        out.write(this.update_time, 2);
        // The first three fields are written without checks to match the required reads, and only
        // user_info may be absent from the stream.
        if (this.user_info != null) {
            out.write(this.user_info, 3);
        }
    }

    public void readFrom(JceInputStream in) {
        this.rate = in.read(this.rate, 0, true);
        this.review = in.readString(1, true);
        this.update_time = in.read(this.update_time, 2, true);
        if (cache_user_info == null) {
            cache_user_info = new TBriefUserInfo();
        }
        this.user_info = (TBriefUserInfo) in.read(cache_user_info, 3, false);
    }
}
