/*
 * Holds an appstore_url, a scheme, a package size and three flags, every field optional in JCE.
 * Strings are written unless null, the size unless 0, and each flag only when false.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TIOSExtInfo extends JceStruct {

    public String appstore_url;
    public String scheme;
    public boolean need_network;
    public boolean need_pay;
    public long pkg_size;
    public boolean support_chinese;

    public TIOSExtInfo() {
        this.appstore_url = "";
        this.scheme = "";
        this.pkg_size = 0L;
        // All three flags default to true, so a flag is written only when false. A missing tag on
        // read leaves the current value, which is true on a fresh object.
        this.need_pay = true;
        this.support_chinese = true;
        this.need_network = true;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.appstore_url != null) {
            _os.write(this.appstore_url, 0);
        }
        if (this.scheme != null) {
            _os.write(this.scheme, 1);
        }
        // A pkg_size of 0 is left out and decodes back as 0 on a fresh object.
        if (this.pkg_size != 0) {
            _os.write(this.pkg_size, 2);
        }
        if (!this.need_pay) {
            _os.write(this.need_pay, 3);
        }
        if (!this.support_chinese) {
            _os.write(this.support_chinese, 4);
        }
        if (!this.need_network) {
            _os.write(this.need_network, 5);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.appstore_url = _is.readString(0, false);
        this.scheme = _is.readString(1, false);
        this.pkg_size = _is.read(this.pkg_size, 2, false);
        this.need_pay = _is.read(this.need_pay, 3, false);
        this.support_chinese = _is.read(this.support_chinese, 4, false);
        this.need_network = _is.read(this.need_network, 5, false);
    }
}
