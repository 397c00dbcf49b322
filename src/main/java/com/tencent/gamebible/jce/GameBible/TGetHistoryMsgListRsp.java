/*
 * Response holding a list of message records at tag 0 and a flag at tag 1, both required on decode
 * and both always written.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetHistoryMsgListRsp extends JceStruct {
    /**
     * Shared by all instances: a one-element list whose element is the prototype the JCE stream
     * uses to decode each list item.
     */
    static ArrayList<TMsgInfo> cache_msg_info_list;
    public ArrayList<TMsgInfo> msg_info_list = null;
    public boolean is_end = true;

    public void writeTo(JceOutputStream os) {
        os.write(this.msg_info_list, 0);
        os.write(this.is_end, 1);
    }

    public void readFrom(JceInputStream is) {
        if (cache_msg_info_list == null) {
            cache_msg_info_list = new ArrayList();
            TMsgInfo info = new TMsgInfo();
            cache_msg_info_list.add(info);
        }

        this.msg_info_list = (ArrayList) is.read(cache_msg_info_list, 0, true);
        this.is_end = is.read(this.is_end, 1, true);
    }
}
