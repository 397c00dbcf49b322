/*
 * Carries one pindao entry in the JCE format. Tags 0 to 3 are always written and are required on
 * read. The two tip strings at tags 4 and 5 are optional on both sides.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGuideRecommendPindaoInfoV27 extends JceStruct {

    public String pindaoIcon;
    public long pindaoId;
    public String pindaoName;
    public boolean isChoose;
    public String topicNumTips;
    public String userNumTips;

    public TGuideRecommendPindaoInfoV27() {
        this.pindaoId = 0L;
        this.pindaoName = "";
        this.pindaoIcon = "";
        // Starts true, but readFrom always overwrites it because tag 3 is required.
        this.isChoose = true;
        this.userNumTips = "";
        this.topicNumTips = "";
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.pindaoId, 0);
        _os.write(this.pindaoName, 1);
        _os.write(this.pindaoIcon, 2);
        _os.write(this.isChoose, 3);
        // A null tip string is skipped, so the stream simply lacks that tag. readFrom reads tags 4
        // and 5 with required set to false, so their absence does not fail the decode.
        if (this.userNumTips != null) {
            _os.write(this.userNumTips, 4);
        }
        if (this.topicNumTips != null) {
            _os.write(this.topicNumTips, 5);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.pindaoId = _is.read(this.pindaoId, 0, true);
        this.pindaoName = _is.readString(1, true);
        this.pindaoIcon = _is.readString(2, true);
        this.isChoose = _is.read(this.isChoose, 3, true);
        this.userNumTips = _is.readString(4, false);
        this.topicNumTips = _is.readString(5, false);
    }
}
