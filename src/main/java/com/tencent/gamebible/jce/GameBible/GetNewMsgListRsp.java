/*
 * Returns a TMsgInfo list at tag 0, max_seq at tag 1 and left_new_msg_num at tag 2; all three are
 * always written and all three are required on read.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetNewMsgListRsp extends JceStruct {
    static ArrayList<TMsgInfo> cache_msg_info_list;
    public ArrayList<TMsgInfo> msg_info_list = null;
    public long max_seq = 0L;
    public int left_new_msg_num = 0;

    public GetNewMsgListRsp() {
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.msg_info_list, 0);
        _os.write(this.max_seq, 1);
        _os.write(this.left_new_msg_num, 2);
    }

    public void readFrom(JceInputStream _is) {
        // The list template is built once on the first readFrom, shared by every instance, and
        // only gives the element type of tag 0.
        if (cache_msg_info_list == null) {
            cache_msg_info_list = new ArrayList();
            TMsgInfo element = new TMsgInfo();
            cache_msg_info_list.add(element);
        }

        this.msg_info_list = (ArrayList)_is.read(cache_msg_info_list, 0, true);
        this.max_seq = _is.read(this.max_seq, 1, true);
        this.left_new_msg_num = _is.read(this.left_new_msg_num, 2, true);
    }
}
