/*
 * Converts a review record to and from JCE: reviewer uid, nick, time and content on tags 1 to 4.
 * Tag 0 is not used, and every field is optional.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TPictextReviewInfo extends JceStruct {
    public String content = "";
    public String reviewer_nick = "";
    public long reviewer_uid = 0;
    public long time = 0;

    public void writeTo(JceOutputStream _os) {
        // Numbers are written only when non-zero and strings only when non-null, so the default ""
        // strings are still emitted as empty values.
        if (this.reviewer_uid != 0) {
            _os.write(this.reviewer_uid, 1);
        }
        if (this.reviewer_nick != null) {
            _os.write(this.reviewer_nick, 2);
        }
        if (this.time != 0) {
            _os.write(this.time, 3);
        }
        if (this.content != null) {
            _os.write(this.content, 4);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.reviewer_uid = _is.read(this.reviewer_uid, 1, false);
        this.reviewer_nick = _is.readString(2, false);
        this.time = _is.read(this.time, 3, false);
        this.content = _is.readString(4, false);
    }
}
