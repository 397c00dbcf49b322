/*
 * JCE request with the activity id at tag 0 and the activity type at tag 1, the same layout as
 * CheckQuizReq.
 */
package com.tencent.gamebible.jce.ActivityProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CheckRegisterReq extends JceStruct {

    public int activity_id = 0;
    public int activity_type = 0;

    public CheckRegisterReq() {
    }

    public void writeTo(JceOutputStream os) {
        os.write(this.activity_id, 0);
        os.write(this.activity_type, 1);
    }

    public void readFrom(JceInputStream is) {
        // The required flag is true, so both tags are expected in the input; writeTo always writes
        // them.
        this.activity_id = is.read(this.activity_id, 0, true);
        this.activity_type = is.read(this.activity_type, 1, true);
    }
}
