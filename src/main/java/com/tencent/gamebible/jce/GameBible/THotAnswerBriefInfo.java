/*
 * Brief record of an answer id, a uid and a praise flag. Every field is optional in JCE and is
 * written only when it differs from its constructor default.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class THotAnswerBriefInfo extends JceStruct {

    public long answer_id;
    public boolean is_praise;
    public long uid;

    public THotAnswerBriefInfo() {
        this.answer_id = 0L;
        this.uid = 0L;
        this.is_praise = true;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.answer_id != 0) {
            _os.write(this.answer_id, 0);
        }
        if (this.uid != 0) {
            _os.write(this.uid, 1);
        }
        // is_praise defaults to true, so only false goes on the wire. An absent tag 2 leaves the
        // current value in place.
        if (!this.is_praise) {
            _os.write(this.is_praise, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.answer_id = _is.read(this.answer_id, 0, false);
        this.uid = _is.read(this.uid, 1, false);
        this.is_praise = _is.read(this.is_praise, 2, false);
    }
}
