/*
 * Converts a user record to and from JCE. uid on tag 0 is the only required field; head, nick,
 * authen_type and authen_title follow on tags 1 to 4 as optional values.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TPictextUser extends JceStruct {
    public int authen_type = 0;
    public String authen_title = "";
    public String head = "";
    public String nick = "";
    public long uid = 0;

    public void writeTo(JceOutputStream _os) {
        // uid is always written, even when 0, because readFrom reads tag 0 with the required flag
        // set.
        _os.write(this.uid, 0);
        if (this.head != null) {
            _os.write(this.head, 1);
        }
        if (this.nick != null) {
            _os.write(this.nick, 2);
        }
        if (this.authen_type != 0) {
            _os.write(this.authen_type, 3);
        }
        if (this.authen_title != null) {
            _os.write(this.authen_title, 4);
        }
    }

    public void readFrom(JceInputStream _is) {
        // A stream that lacks tag 0 makes this required read fail instead of leaving uid at 0.
        this.uid = _is.read(this.uid, 0, true);
        this.head = _is.readString(1, false);
        this.nick = _is.readString(2, false);
        this.authen_type = _is.read(this.authen_type, 3, false);
        this.authen_title = _is.readString(4, false);
    }
}
