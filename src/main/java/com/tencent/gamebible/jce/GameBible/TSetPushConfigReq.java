/*
 * Push configuration request with four int settings at tags 0 to 3 and a list of TPushConfigOption
 * at tag 4. Every field is written unconditionally and read as required, so a decoder expects all
 * five tags in ascending order.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TSetPushConfigReq extends JceStruct {

    public int time_config_status;
    public int start_hour;
    public int end_hour;
    public int option_config_status;
    public ArrayList<TPushConfigOption> push_config_option_list;

    public TSetPushConfigReq() {
        time_config_status = 0;
        start_hour = 0;
        end_hour = 0;
        option_config_status = 0;
        push_config_option_list = null;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(time_config_status, 0);
        _os.write(start_hour, 1);
        _os.write(end_hour, 2);
        _os.write(option_config_status, 3);
        _os.write(push_config_option_list, 4);
    }

    public void readFrom(JceInputStream _is) {
        time_config_status = _is.read(time_config_status, 0, true);
        start_hour = _is.read(start_hour, 1, true);
        end_hour = _is.read(end_hour, 2, true);
        option_config_status = _is.read(option_config_status, 3, true);
        // The list holding one empty TPushConfigOption is only a type template for decoding tag 4.
        // It is created on the first readFrom and reused by all later reads through the static
        // field.
        if (cache_push_config_option_list == null) {
            cache_push_config_option_list = new ArrayList<TPushConfigOption>();
            cache_push_config_option_list.add(new TPushConfigOption());
        }
        push_config_option_list = (ArrayList) _is.read(cache_push_config_option_list, 4, true);
    }

    static ArrayList<TPushConfigOption> cache_push_config_option_list;
}
