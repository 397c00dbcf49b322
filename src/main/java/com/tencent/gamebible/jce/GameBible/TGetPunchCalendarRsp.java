/*
 * Response page of punch calendar entries plus the index to fetch next, both optional JCE tags.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetPunchCalendarRsp extends JceStruct {
    public ArrayList<TPunchCalendar> calendar_list = null;
    public int next_index = 0;

    public TGetPunchCalendarRsp() {
    }

    /**
     * A null list and a zero next_index are left out, and a reader then keeps null and 0, the
     * field defaults.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.calendar_list != null) {
            jceOutputStream.write(this.calendar_list, 0);
        }
        if (this.next_index != 0) {
            jceOutputStream.write(this.next_index, 1);
        }
    }

    /**
     * Template holding one TPunchCalendar that gives the list its element type; it is built lazily
     * and shared.
     */
    static ArrayList<TPunchCalendar> cache_calendar_list;

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_calendar_list == null) {
            cache_calendar_list = new ArrayList();
            TPunchCalendar calendar = new TPunchCalendar();
            cache_calendar_list.add(calendar);
        }
        this.calendar_list = ((ArrayList) jceInputStream.read(cache_calendar_list, 0, false));
        this.next_index = jceInputStream.read(this.next_index, 1, false);
    }
}
