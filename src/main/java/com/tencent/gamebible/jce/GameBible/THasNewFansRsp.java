/*
 * Response with a new-fans count, fans and follow counts and a follow flag. Only new_fans_num at
 * tag 0 is always written and required. The rest are written only when they differ from their
 * constructor defaults.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class THasNewFansRsp extends JceStruct {

    public int fans_num;
    public boolean follow_flag;
    public int follow_num;
    public int new_fans_num;

    public THasNewFansRsp() {
        this.new_fans_num = 0;
        this.fans_num = 0;
        this.follow_num = 0;
        this.follow_flag = true;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.new_fans_num, 0);
        if (this.fans_num != 0) {
            _os.write(this.fans_num, 1);
        }
        if (this.follow_num != 0) {
            _os.write(this.follow_num, 2);
        }
        // follow_flag defaults to true, so only false is written. When tag 3 is absent, readFrom
        // keeps the current value, which is true on a fresh object, so both values round-trip.
        if (!this.follow_flag) {
            _os.write(this.follow_flag, 3);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.new_fans_num = _is.read(this.new_fans_num, 0, true);
        this.fans_num = _is.read(this.fans_num, 1, false);
        this.follow_num = _is.read(this.follow_num, 2, false);
        this.follow_flag = _is.read(this.follow_flag, 3, false);
    }
}
