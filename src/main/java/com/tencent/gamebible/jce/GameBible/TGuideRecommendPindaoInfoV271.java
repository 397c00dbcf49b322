/*
 * Has the same shape as the V27 pindao entry, plus an int contentType at tag 6. The first four
 * tags are required on read. The tips and contentType are optional, so a stream with no tag 6
 * still decodes.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGuideRecommendPindaoInfoV271 extends JceStruct {

    public String pindaoIcon;
    public long pindaoId;
    public String pindaoName;
    public int contentType;
    public boolean isChoose;
    public String topicNumTips;
    public String userNumTips;

    public TGuideRecommendPindaoInfoV271() {
        this.pindaoId = 0L;
        this.pindaoName = "";
        this.pindaoIcon = "";
        this.isChoose = true;
        this.userNumTips = "";
        this.topicNumTips = "";
        this.contentType = 0;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.pindaoId, 0);
        _os.write(this.pindaoName, 1);
        _os.write(this.pindaoIcon, 2);
        _os.write(this.isChoose, 3);
        if (this.userNumTips != null) {
            _os.write(this.userNumTips, 4);
        }
        if (this.topicNumTips != null) {
            _os.write(this.topicNumTips, 5);
        }
        // A contentType of 0 is not written at all. readFrom passes the current value as the
        // default for an absent tag, so on a fresh object the field still ends at 0. Zero
        // therefore round-trips without using a tag.
        if (this.contentType != 0) {
            _os.write(this.contentType, 6);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.pindaoId = _is.read(this.pindaoId, 0, true);
        this.pindaoName = _is.readString(1, true);
        this.pindaoIcon = _is.readString(2, true);
        this.isChoose = _is.read(this.isChoose, 3, true);
        this.userNumTips = _is.readString(4, false);
        this.topicNumTips = _is.readString(5, false);
        this.contentType = _is.read(this.contentType, 6, false);
    }
}
