/*
 * Request describing a picture by user id and md5, which are always written and required at tags 0
 * and 1. Optional platform, name, size, business and picture type fields follow at tags 2 to 7.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class THttpUploadPictureReq extends JceStruct {

    public int bussiness_type;
    public int pic_height;
    public String pic_md5;
    public String pic_name;
    public int pic_type;
    public int pic_width;
    public int plat_type;
    public long user_id;

    public THttpUploadPictureReq() {
        this.user_id = 0L;
        this.pic_md5 = "";
        this.plat_type = 0;
        this.pic_name = "";
        this.pic_width = 0;
        this.pic_height = 0;
        this.bussiness_type = 0;
        this.pic_type = 0;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.user_id, 0);
        _os.write(this.pic_md5, 1);
        // Each int field from tag 2 on is written only when nonzero, and each is read as optional
        // with the current value as default. For example, a width of 0 is absent from the stream
        // and stays 0 on a fresh object.
        if (this.plat_type != 0) {
            _os.write(this.plat_type, 2);
        }
        if (this.pic_name != null) {
            _os.write(this.pic_name, 3);
        }
        if (this.pic_width != 0) {
            _os.write(this.pic_width, 4);
        }
        if (this.pic_height != 0) {
            _os.write(this.pic_height, 5);
        }
        if (this.bussiness_type != 0) {
            _os.write(this.bussiness_type, 6);
        }
        if (this.pic_type != 0) {
            _os.write(this.pic_type, 7);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.user_id = _is.read(this.user_id, 0, true);
        this.pic_md5 = _is.readString(1, true);
        this.plat_type = _is.read(this.plat_type, 2, false);
        this.pic_name = _is.readString(3, false);
        this.pic_width = _is.read(this.pic_width, 4, false);
        this.pic_height = _is.read(this.pic_height, 5, false);
        this.bussiness_type = _is.read(this.bussiness_type, 6, false);
        this.pic_type = _is.read(this.pic_type, 7, false);
    }
}
