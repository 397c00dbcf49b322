/*
 * Response with a TMsgInfo list, max_seq and left_new_msg_num at tags 0 to 2; writeTo emits all
 * three, and readFrom requires all three in tag order.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetSystemNewMsgListRsp extends JceStruct {

    /**
     * This static template is separate from the same-named field in the history response, so each
     * class builds its own prototype on its first decode.
     */
    static ArrayList<TMsgInfo> cache_msg_info_list;
    public ArrayList<TMsgInfo> msg_info_list = null;
    public long max_seq;
    public int left_new_msg_num;

    public TGetSystemNewMsgListRsp() {
        max_seq = 0L;
        left_new_msg_num = 0;
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(msg_info_list, 0);
        jceoutputstream.write(max_seq, 1);
        jceoutputstream.write(left_new_msg_num, 2);
    }

    public void readFrom(JceInputStream jceinputstream) {
        if (cache_msg_info_list == null) {
            cache_msg_info_list = new ArrayList();
            TMsgInfo tmsginfo = new TMsgInfo();
            cache_msg_info_list.add(tmsginfo);
        }
        msg_info_list = (ArrayList) jceinputstream.read(cache_msg_info_list, 0, true);
        max_seq = jceinputstream.read(max_seq, 1, true);
        left_new_msg_num = jceinputstream.read(left_new_msg_num, 2, true);
    }
}
