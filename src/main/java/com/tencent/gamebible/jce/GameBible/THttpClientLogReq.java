/*
 * Request made of several strings plus a package_time. user_id, client_version and file_md5 at
 * tags 0 to 2 are always written and required on read. Tags 3 to 6 are optional.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class THttpClientLogReq extends JceStruct {

    public String client_version;
    public String desc;
    public String device_id;
    public String file_md5;
    public String log_id;
    public long package_time;
    public String user_id;

    public THttpClientLogReq() {
        this.user_id = "";
        this.client_version = "";
        this.file_md5 = "";
        this.device_id = "";
        this.log_id = "";
        this.package_time = 0L;
        this.desc = "";
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.user_id, 0);
        _os.write(this.client_version, 1);
        _os.write(this.file_md5, 2);
        // The optional strings are skipped when null, and readFrom reads them with required set to
        // false. A sender may therefore leave out any of tags 3, 4 and 6.
        if (this.device_id != null) {
            _os.write(this.device_id, 3);
        }
        if (this.log_id != null) {
            _os.write(this.log_id, 4);
        }
        // package_time is omitted when it is 0, and the optional read then keeps the current
        // value.
        if (this.package_time != 0) {
            _os.write(this.package_time, 5);
        }
        if (this.desc != null) {
            _os.write(this.desc, 6);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.user_id = _is.readString(0, true);
        this.client_version = _is.readString(1, true);
        this.file_md5 = _is.readString(2, true);
        this.device_id = _is.readString(3, false);
        this.log_id = _is.readString(4, false);
        this.package_time = _is.read(this.package_time, 5, false);
        this.desc = _is.readString(6, false);
    }
}
