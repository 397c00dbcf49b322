/*
 * Serializes a result code, a PhizInfo list and three int counters as a tagged JCE struct. writeTo
 * always sends tag 0 but skips tags 1 to 4 when null or zero. readFrom requires tag 0; when a
 * later tag is absent, the field keeps its current value.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetNewPhizRsp extends JceStruct
{
    static ArrayList<PhizInfo> cache_phiz_list;

    public int result = 0;
    public ArrayList<PhizInfo> phiz_list = null;
    public int timestamp = 0;
    public int relay = 0;
    public int num = 0;

    public void writeTo(JceOutputStream _os) {
        _os.write(this.result, 0);
        if (this.phiz_list != null) {
            _os.write(this.phiz_list, 1);
        }
        if (this.timestamp != 0) {
            _os.write(this.timestamp, 2);
        }
        if (this.relay != 0) {
            _os.write(this.relay, 3);
        }
        if (this.num != 0)
            _os.write(this.num, 4);
    }

    public void readFrom(JceInputStream _is)
    {
        this.result = _is.read(this.result, 0, true);

        // Built once and shared by every instance. Its single PhizInfo tells the reader what
        // element type tag 1 holds.
        if (cache_phiz_list == null) {
            cache_phiz_list = new ArrayList();
            PhizInfo localPhizInfo = new PhizInfo();
            cache_phiz_list.add(localPhizInfo);
        }

        this.phiz_list = ((ArrayList)_is.read(cache_phiz_list, 1, false));

        this.timestamp = _is.read(this.timestamp, 2, false);

        this.relay = _is.read(this.relay, 3, false);

        this.num = _is.read(this.num, 4, false);
    }
}
