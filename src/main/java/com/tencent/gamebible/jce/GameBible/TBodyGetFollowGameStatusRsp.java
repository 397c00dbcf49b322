/*
 * Returns whether the game is followed as a single required boolean under JCE tag 0.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyGetFollowGameStatusRsp extends JceStruct {
    /**
     * The true default is only the starting value, because a successful decode of required tag 0
     * overwrites it.
     */
    public boolean follow_flag = true;

    public TBodyGetFollowGameStatusRsp() {
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(this.follow_flag, 0);
    }

    public void readFrom(JceInputStream jceinputstream) {
        this.follow_flag = jceinputstream.read(this.follow_flag, 0, true);
    }
}
