/*
 * Request carrying two lists of ids packed into strings, with topic ids under tag 0 and report ids
 * under tag 1; writeTo always writes both, and readFrom reads both as required fields under the
 * same tags.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TAddUserBlackListAdminBatchReq extends JceStruct {
    public String topic_id_list_str = "";
    public String report_id_list_str = "";

    public TAddUserBlackListAdminBatchReq() {
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.topic_id_list_str, 0);
        jceOutputStream.write(this.report_id_list_str, 1);
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.topic_id_list_str = jceInputStream.readString(0, true);
        this.report_id_list_str = jceInputStream.readString(1, true);
    }
}
