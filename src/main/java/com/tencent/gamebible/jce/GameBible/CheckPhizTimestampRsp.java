/*
 * Answers with a result code at tag 0 and a PhizInfo list at tag 1; each is left out of the stream
 * when it holds its default, and both tags are optional on read.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class CheckPhizTimestampRsp extends JceStruct {
    static ArrayList<PhizInfo> cache_phiz_list;
    public int result = 0;
    public ArrayList<PhizInfo> phiz_list = null;

    public CheckPhizTimestampRsp() {
    }

    public void writeTo(JceOutputStream _os) {
        // A zero result is omitted, and readFrom then keeps the field's current value, which on a
        // fresh instance is 0 again.
        if(this.result != 0) {
            _os.write(this.result, 0);
        }

        if(this.phiz_list != null) {
            _os.write(this.phiz_list, 1);
        }

    }

    public void readFrom(JceInputStream _is) {
        this.result = _is.read(this.result, 0, false);
        if (cache_phiz_list == null) {
            cache_phiz_list = new ArrayList();
            PhizInfo element = new PhizInfo();
            cache_phiz_list.add(element);
        }

        this.phiz_list = (ArrayList)_is.read(cache_phiz_list, 1, false);
    }
}
