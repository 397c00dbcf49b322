/*
 * Paging request with startIndex in tag 0 and size in tag 1. Both are always written and both are
 * required on read, so writeTo and readFrom must keep the same tag numbers.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TPindaoGetForbiddenUserListReq extends JceStruct {
    public int startIndex = 0;
    public int size = 0;

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.startIndex, 0);
        out.write(this.size, 1);
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.startIndex = in.read(this.startIndex, 0, true);
        this.size = in.read(this.size, 1, true);
    }
}
