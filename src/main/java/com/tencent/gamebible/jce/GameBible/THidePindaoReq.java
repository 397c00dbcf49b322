/*
 * Request carrying a list of long ids under JCE tag 0, always written and required on read.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class THidePindaoReq extends JceStruct {

    /**
     * One-element sample list shared by all instances and created on the first call to readFrom.
     * Its Long element tells the decoder to read tag 0 as a list of longs.
     */
    static ArrayList<Long> cache_vec_data;
    public ArrayList<Long> vec_data;

    public THidePindaoReq() {
        this.vec_data = null;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.vec_data, 0);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_vec_data == null) {
            cache_vec_data = new ArrayList();
            cache_vec_data.add(Long.valueOf(0L));
        }
        this.vec_data = (ArrayList) _is.read(cache_vec_data, 0, true);
    }
}
