/*
 * Sends a list of PhizInfo structs at JCE tag 0; the list is omitted when null and read as
 * optional, so a message without it is still valid.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class CheckPhizTimestampReq extends JceStruct {
    static ArrayList<PhizInfo> cache_phiz_list;
    public ArrayList<PhizInfo> phiz_list = null;

    public CheckPhizTimestampReq() {
    }

    public void writeTo(JceOutputStream _os) {
        if(this.phiz_list != null) {
            _os.write(this.phiz_list, 0);
        }

    }

    public void readFrom(JceInputStream _is) {
        // A one-element template list, created on the first decode and shared by every instance,
        // tells the stream to decode each entry as a PhizInfo.
        if (cache_phiz_list == null) {
            cache_phiz_list = new ArrayList();
            PhizInfo element = new PhizInfo();
            cache_phiz_list.add(element);
        }

        this.phiz_list = (ArrayList)_is.read(cache_phiz_list, 0, false);
    }
}
