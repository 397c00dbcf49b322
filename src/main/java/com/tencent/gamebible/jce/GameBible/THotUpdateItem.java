/*
 * Describes one file by its name, url, md5, signature, modification time and build number. Tags 0
 * to 4 are always written and are required on read. build_no at tag 5 is optional.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class THotUpdateItem extends JceStruct {

    public int build_no;
    public String file_name;
    public String file_url;
    public int last_modify_time;
    public String md5;
    public String signature;

    public THotUpdateItem() {
        this.file_name = "";
        this.file_url = "";
        this.md5 = "";
        this.signature = "";
        this.last_modify_time = 0;
        this.build_no = 0;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.file_name, 0);
        _os.write(this.file_url, 1);
        _os.write(this.md5, 2);
        _os.write(this.signature, 3);
        _os.write(this.last_modify_time, 4);
        // A build_no of 0 is omitted, and readFrom reads tag 5 as optional. A missing tag
        // therefore keeps the field's current value, which is 0 on a fresh object.
        if (this.build_no != 0) {
            _os.write(this.build_no, 5);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.file_name = _is.readString(0, true);
        this.file_url = _is.readString(1, true);
        this.md5 = _is.readString(2, true);
        this.signature = _is.readString(3, true);
        this.last_modify_time = _is.read(this.last_modify_time, 4, true);
        this.build_no = _is.read(this.build_no, 5, false);
    }
}
