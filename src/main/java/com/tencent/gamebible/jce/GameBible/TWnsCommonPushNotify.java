/*
 * Carries one content string under JCE tag 0, which is written unconditionally and read as
 * required.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TWnsCommonPushNotify extends JceStruct {
    public String content;

    public TWnsCommonPushNotify() {
        this.content = "";
    }

    public void writeTo(JceOutputStream out) {
        out.write(this.content, 0);
    }

    public void readFrom(JceInputStream in) {
        // The true flag makes a stream that lacks tag 0 fail to decode instead of falling back to
        // a default.
        this.content = in.readString(0, true);
    }
}
