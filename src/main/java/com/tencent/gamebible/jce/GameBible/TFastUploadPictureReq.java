/*
 * Encodes a picture upload request as JCE tags 0 to 7: token, user id, md5, size, client ip,
 * platform, device id and app id. Tags 0 to 3 are written every time and required on read. Tags 4
 * to 7 are optional: writeTo skips them when null or zero, and readFrom accepts them being absent.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TFastUploadPictureReq extends JceStruct {


    /**
    * 上传图片的access token
    */
    public byte[] access_token;

    /**
    * 用户的uid
    */
    public long user_id;

    /**
    * 图片md5
    */
    public String pic_md5;

    /**
    * 图片大小
    */
    public int pic_size;

    /**
    * 用户ip
    */
    public String client_ip;

    /**
    * 上报平台
    */
    public int plat_type;

    /**
    * 设备ID
    */
    public String device_id;

    /**
    * app id
    */
    public int appid;



    public TFastUploadPictureReq() {
        access_token = null;
        user_id = 0L;
        pic_md5 = "";
        pic_size = 0;
        client_ip = "";
        plat_type = 0;
        device_id = "";
        appid = 0;
    }



    public void writeTo(JceOutputStream _os) {
        _os.write(access_token, 0);
        _os.write(user_id, 1);
        _os.write(pic_md5, 2);
        _os.write(pic_size, 3);
        // From here on, a field is written only when it is set. A zero plat_type or appid never
        // reaches the wire, and a reader built with the constructor keeps 0.
        if (null != client_ip) {
            _os.write(client_ip, 4);
        }
        if (0 != plat_type) {
            _os.write(plat_type, 5);
        }
        if (null != device_id) {
            _os.write(device_id, 6);
        }
        if (0 != appid) {
            _os.write(appid, 7);
        }
    }

    static byte[] cache_access_token;

    public void readFrom(JceInputStream _is) {
        // The one-byte static array only tells the stream to decode tag 0 as a byte array. It is
        // built on the first read and shared by all instances.
        if (null == cache_access_token) {
            cache_access_token = new byte[1];
            cache_access_token[0] = 0;
        }
        access_token = (byte[]) _is.read(cache_access_token, 0, true);
        user_id = _is.read(user_id, 1, true);
        pic_md5 = _is.readString(2, true);
        pic_size = _is.read(pic_size, 3, true);
        client_ip = _is.readString(4, false);
        plat_type = _is.read(plat_type, 5, false);
        device_id = _is.readString(6, false);
        appid = _is.read(appid, 7, false);
    }


}
