/*
 * Request for the game file list of a user, with uid and begin_index as optional tags that are
 * skipped while 0.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetGameFileListReq extends JceStruct {

    public long uid = 0;
    public int begin_index = 0;
    /**
     * The default 20 is also the skip value in writeTo. A page_size of 20 is not sent, and
     * readFrom on a fresh object restores 20, while a page_size of 50 travels as tag 2.
     */
    public int page_size = 20;

    public TGetGameFileListReq() {
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (uid != 0) {
            jceOutputStream.write(uid, 0);
        }
        if (begin_index != 0) {
            jceOutputStream.write(begin_index, 1);
        }
        if (page_size != 20) {
            jceOutputStream.write(page_size, 2);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        uid = jceInputStream.read(uid, 0, false);
        begin_index = jceInputStream.read(begin_index, 1, false);
        page_size = jceInputStream.read(page_size, 2, false);
    }
}
