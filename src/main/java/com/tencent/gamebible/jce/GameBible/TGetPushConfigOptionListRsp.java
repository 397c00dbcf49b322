/*
 * Response listing push config options and config times with two status codes, as required JCE
 * tags 0 to 3. writeTo emits every field unconditionally, and readFrom decodes them in tag order,
 * building each list template just before the tag that uses it.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetPushConfigOptionListRsp extends JceStruct {
    public ArrayList<TPushConfigOption> option_list = null;
    public ArrayList<TPushConfigTime> config_time_list = null;
    public int time_config_status = 0;
    public int option_config_status = 0;

    public TGetPushConfigOptionListRsp() {
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.option_list, 0);
        jceOutputStream.write(this.config_time_list, 1);
        jceOutputStream.write(this.time_config_status, 2);
        jceOutputStream.write(this.option_config_status, 3);
    }

    /**
     * Templates holding one TPushConfigOption and one TPushConfigTime so the stream knows each
     * list's element type; each is created once in readFrom and shared across instances.
     */
    static ArrayList<TPushConfigOption> cache_option_list;
    static ArrayList<TPushConfigTime> cache_config_time_list;

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_option_list == null) {
            cache_option_list = new ArrayList();
            TPushConfigOption option = new TPushConfigOption();
            cache_option_list.add(option);
        }
        this.option_list = ((ArrayList) jceInputStream.read(cache_option_list, 0, true));
        if (cache_config_time_list == null) {
            cache_config_time_list = new ArrayList();
            TPushConfigTime time = new TPushConfigTime();
            cache_config_time_list.add(time);
        }
        this.config_time_list = ((ArrayList) jceInputStream.read(cache_config_time_list, 1, true));

        this.time_config_status = jceInputStream.read(this.time_config_status, 2, true);

        this.option_config_status = jceInputStream.read(this.option_config_status, 3, true);
    }
}
