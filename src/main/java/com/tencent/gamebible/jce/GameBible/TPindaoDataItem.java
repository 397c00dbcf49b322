/*
 * Holds a follow count and a topic count on tags 0 and 1. Both are always written and both are
 * required on read, so a zero count is still sent.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TPindaoDataItem extends JceStruct {
    public int iFollowNum = 0;
    public int iTopicNum = 0;

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iFollowNum, 0);
        _os.write(this.iTopicNum, 1);
    }

    public void readFrom(JceInputStream _is) {
        this.iFollowNum = _is.read(this.iFollowNum, 0, true);
        this.iTopicNum = _is.read(this.iTopicNum, 1, true);
    }
}
