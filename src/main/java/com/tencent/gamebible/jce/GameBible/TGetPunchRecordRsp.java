/*
 * Response page of punch records plus next_index, both optional JCE tags 0 and 1.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetPunchRecordRsp extends JceStruct {
    public ArrayList<TPunchItem> record_list = null;
    public int next_index = 0;

    public TGetPunchRecordRsp() {
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null list and a zero index are not written, and they decode back as null and 0.
        if (this.record_list != null) {
            jceOutputStream.write(this.record_list, 0);
        }
        if (this.next_index != 0) {
            jceOutputStream.write(this.next_index, 1);
        }
    }

    /**
     * One-element TPunchItem template giving the list its element type; it is built on the first
     * readFrom and shared by all instances of this class.
     */
    static ArrayList<TPunchItem> cache_record_list;

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_record_list == null) {
            cache_record_list = new ArrayList();
            TPunchItem item = new TPunchItem();
            cache_record_list.add(item);
        }
        this.record_list = ((ArrayList) jceInputStream.read(cache_record_list, 0, false));
        this.next_index = jceInputStream.read(this.next_index, 1, false);
    }
}
