/*
 * Batch system-message request encoded as ten JCE tags, 0 through 9, in field order. Only text at
 * tag 0 is required. Every other field is written only when it is non-null or differs from its
 * constructor default, and it is read as optional with its current value in place.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TSendSystemMsgBatchReq extends JceStruct {

    public String text;
    public int msg_id;
    public ArrayList<Long> uid_list;
    public String jump_url;
    public int platform;
    public String begin_version;
    public String end_version;
    public String title;
    public ArrayList<String> pic_list;
    public long expire_time;

    public TSendSystemMsgBatchReq() {
        text = "";
        msg_id = 0;
        uid_list = null;
        jump_url = "";
        platform = 0;
        begin_version = "";
        end_version = "";
        title = "";
        pic_list = null;
        expire_time = 0l;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(text, 0);
        // An msg_id of 0 is left off the wire. readFrom then passes the current msg_id as the
        // default for tag 1, so a fresh instance reads back 0.
        if (msg_id != 0) {
            _os.write(msg_id, 1);
        }
        if (uid_list != null) {
            _os.write(uid_list, 2);
        }
        if (jump_url != null) {
            _os.write(jump_url, 3);
        }
        if (platform != 0) {
            _os.write(platform, 4);
        }
        if (begin_version != null) {
            _os.write(begin_version, 5);
        }
        if (end_version != null) {
            _os.write(end_version, 6);
        }
        if (title != null) {
            _os.write(title, 7);
        }
        if (pic_list != null) {
            _os.write(pic_list, 8);
        }
        if (expire_time != 0l) {
            _os.write(expire_time, 9);
        }
    }

    public void readFrom(JceInputStream _is) {
        text = _is.readString(0, true);
        msg_id = _is.read(msg_id, 1, false);
        // The one-element list is a prototype telling the decoder that the elements are Longs; the
        // 0 in it is not data. It is built once and shared across all instances.
        if (cache_uid_list == null) {
            cache_uid_list = new ArrayList<Long>();
            cache_uid_list.add(0l);
        }
        uid_list = (ArrayList) _is.read(cache_uid_list, 2, false);
        jump_url = _is.readString(3, false);
        platform = _is.read(platform, 4, false);
        begin_version = _is.readString(5, false);
        end_version = _is.readString(6, false);
        title = _is.readString(7, false);
        // The same prototype pattern is used for tag 8, where an empty string marks String
        // elements.
        if (cache_pic_list == null) {
            cache_pic_list = new ArrayList<String>();
            cache_pic_list.add("");
        }
        pic_list = (ArrayList) _is.read(cache_pic_list, 8, false);
        expire_time = _is.read(expire_time, 9, false);
    }

    static ArrayList<Long> cache_uid_list;
    static ArrayList<String> cache_pic_list;
}
