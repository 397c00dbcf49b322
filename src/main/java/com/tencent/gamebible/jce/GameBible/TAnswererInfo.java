/*
 * Pairs a user's full info with a count at tag 1, and both are optional. writeTo drops a null user
 * and a zero count, and readFrom builds the user through a shared TUserInfo prototype made on the
 * first read.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TAnswererInfo extends JceStruct {
    static TUserInfo cache_user_info = null;
    public TUserInfo user_info = null;
    public int prase_num = 0;

    public TAnswererInfo() {
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.user_info != null) {
            jceOutputStream.write(this.user_info, 0);
        }

        if (this.prase_num != 0) {
            jceOutputStream.write(this.prase_num, 1);
        }

    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_user_info == null) {
            cache_user_info = new TUserInfo();
        }

        this.user_info = (TUserInfo) jceInputStream.read(cache_user_info, 0, false);
        this.prase_num = jceInputStream.read(this.prase_num, 1, false);
    }
}
