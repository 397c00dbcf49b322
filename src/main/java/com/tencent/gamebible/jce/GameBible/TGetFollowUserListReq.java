/*
 * Request for a page of a user's followed-user list, keyed by uid with start_index and page_size.
 * Every tag is optional: writeTo skips any field equal to 0, and readFrom falls back to the
 * current field value, so a fresh object fed an empty stream keeps all three at 0.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetFollowUserListReq extends JceStruct {

    public long uid = 0;
    public int start_index = 0;
    public int page_size = 0;

    public TGetFollowUserListReq() {
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (uid != 0) {
            jceOutputStream.write(uid, 0);
        }
        if (start_index != 0) {
            jceOutputStream.write(start_index, 1);
        }
        if (page_size != 0) {
            jceOutputStream.write(page_size, 2);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        uid = jceInputStream.read(uid, 0, false);
        start_index = jceInputStream.read(start_index, 1, false);
        page_size = jceInputStream.read(page_size, 2, false);
    }
}
