/*
 * Account pair in which account_type defaults to 1, not 0; both tags are optional.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TSocialAccount extends JceStruct {

    public int account_type;
    public String account;

    public TSocialAccount() {
        account_type = 1;
        account = "";
    }

    public void writeTo(JceOutputStream _os) {
        // For example, with account_type 1, tag 0 is skipped. A fresh instance's readFrom then
        // passes 1 as the default, so 1 comes back.
        if (account_type != 1) {
            _os.write(account_type, 0);
        }
        if (account != null) {
            _os.write(account, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        account_type = _is.read(account_type, 0, false);
        account = _is.readString(1, false);
    }
}
