/*
 * Carries a new-fans push: a required count at tag 0 and an optional custom_content string at tag
 * 1, which is dropped on write when null.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TNewFansPushInfo extends JceStruct {
    public int new_fans_num = 0;
    public String custom_content = "";

    public void writeTo(JceOutputStream stream) {
        // Written even when it is 0, since readFrom requires tag 0.
        stream.write(this.new_fans_num, 0);
        if (this.custom_content != null)
            stream.write(this.custom_content, 1);
    }

    public void readFrom(JceInputStream stream) {
        this.new_fans_num = stream.read(this.new_fans_num, 0, true);
        this.custom_content = stream.readString(1, false);
    }
}
