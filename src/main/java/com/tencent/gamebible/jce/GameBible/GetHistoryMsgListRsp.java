/*
 * Returns a TMsgInfo list at tag 0 and an is_end flag at tag 1; both are always written and both
 * are required on read.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetHistoryMsgListRsp extends JceStruct {
    static ArrayList<TMsgInfo> cache_msg_info_list;
    public ArrayList<TMsgInfo> msg_info_list = null;
    public boolean is_end = true;

    public GetHistoryMsgListRsp() {
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.msg_info_list, 0);
        _os.write(this.is_end, 1);
    }

    public void readFrom(JceInputStream _is) {
        // The shared one-element template is created on the first decode and only tells the stream
        // to read each list entry as a TMsgInfo.
        if (cache_msg_info_list == null) {
            cache_msg_info_list = new ArrayList();
            TMsgInfo element = new TMsgInfo();
            cache_msg_info_list.add(element);
        }

        this.msg_info_list = (ArrayList)_is.read(cache_msg_info_list, 0, true);
        this.is_end = _is.read(this.is_end, 1, true);
    }
}
