/*
 * Response carrying a list of TMsgInfo at tag 0 and an is_end flag at tag 1, both always written
 * and both required when read.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetSystemHistoryMsgListRsp extends JceStruct {

    static ArrayList<TMsgInfo> cache_msg_info_list;
    public ArrayList<TMsgInfo> msg_info_list = null;
    public boolean is_end = true;

    public TGetSystemHistoryMsgListRsp() {
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(msg_info_list, 0);
        jceoutputstream.write(is_end, 1);
    }

    public void readFrom(JceInputStream jceinputstream) {
        // cache_msg_info_list is a static one-element prototype made on the first decode; it tells
        // the reader to build TMsgInfo elements and is shared by every instance.
        if (cache_msg_info_list == null) {
            cache_msg_info_list = new ArrayList();
            TMsgInfo tmsginfo = new TMsgInfo();
            cache_msg_info_list.add(tmsginfo);
        }
        msg_info_list = (ArrayList) jceinputstream.read(cache_msg_info_list, 0, true);
        is_end = jceinputstream.read(is_end, 1, true);
    }
}
