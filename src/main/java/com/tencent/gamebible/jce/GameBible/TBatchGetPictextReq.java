/*
 * Request for several pictext entries by id, with an int at tag 1 asking for brief comments. The
 * id list is always written at tag 0 and required on read, while the int is sent only when
 * non-zero.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TBatchGetPictextReq extends JceStruct {
    static ArrayList<Long> cache_pictextid_list = null;
    public ArrayList<Long> pictextid_list = null;
    public int get_brief_comment = 0;

    public TBatchGetPictextReq() {
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.pictextid_list, 0);
        if (this.get_brief_comment != 0) {
            jceOutputStream.write(this.get_brief_comment, 1);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_pictextid_list == null) {
            cache_pictextid_list = new ArrayList();
            // This single 0L only marks Long as the list element type for decoding.
            Long id = 0L;
            cache_pictextid_list.add(id);
        }

        this.pictextid_list = (ArrayList<Long>) jceInputStream.read(cache_pictextid_list, 0, true);
        this.get_brief_comment = jceInputStream.read(this.get_brief_comment, 1, false);
    }
}
