/*
 * Response with one flag, is_follow, which defaults to true.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetSubscribeShowGirlStatusRsp extends JceStruct {

    public boolean is_follow;

    public TGetSubscribeShowGirlStatusRsp() {
        is_follow = true;
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        // Only false is sent: a reader missing tag 0 keeps its own value, which is true on a fresh
        // instance, so sending true would be redundant.
        if (!is_follow) {
            jceoutputstream.write(is_follow, 0);
        }
    }

    public void readFrom(JceInputStream jceinputstream) {
        is_follow = jceinputstream.read(is_follow, 0, false);
    }
}
