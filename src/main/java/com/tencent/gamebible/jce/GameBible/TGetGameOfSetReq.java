/*
 * Paging request for the games of one set, with set_id, start_index and page_size as tags 0 to 2.
 * writeTo omits each one while it is 0, and readFrom reads each as optional. A fresh request
 * therefore sends an empty struct and decodes back to all zeros.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetGameOfSetReq extends JceStruct {

    public int set_id = 0;
    public int start_index = 0;
    public int page_size = 0;

    public TGetGameOfSetReq() {
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (set_id != 0) {
            jceOutputStream.write(set_id, 0);
        }
        if (start_index != 0) {
            jceOutputStream.write(start_index, 1);
        }
        if (page_size != 0) {
            jceOutputStream.write(page_size, 2);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        set_id = jceInputStream.read(set_id, 0, false);
        start_index = jceInputStream.read(start_index, 1, false);
        page_size = jceInputStream.read(page_size, 2, false);
    }
}
