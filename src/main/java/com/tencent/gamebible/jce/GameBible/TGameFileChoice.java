/*
 * Encodes one configuration group as a required group name at tag 0, an optional list of choice
 * strings at tag 1 and an optional input string at tag 2. writeTo leaves out the list or the input
 * when it is null.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
* 游戏配置文件
*/
public final class TGameFileChoice extends JceStruct {


    /**
    * 分组名称
    */
    public String group_name;

    /**
    * 分组选项列表
    */
    public ArrayList<String> group_choice_list;

    /**
    * 输入导入信息表
    */
    public String group_input;



    public TGameFileChoice() {
        group_name = "";
        group_choice_list = null;
        group_input = "";
    }



    public void writeTo(JceOutputStream _os) {
        _os.write(group_name, 0);
        if (null != group_choice_list) {
            _os.write(group_choice_list, 1);
        }
        if (null != group_input) {
            _os.write(group_input, 2);
        }
    }

    static ArrayList<String> cache_group_choice_list;

    public void readFrom(JceInputStream _is) {
        group_name = _is.readString(0, true);
        // The template list holds one empty string only so the stream decodes tag 1 as a list of
        // strings. It is built on the first read and shared.
        if (null == cache_group_choice_list) {
            cache_group_choice_list = new ArrayList<String>();
            String _elem = "";
            cache_group_choice_list.add(_elem);
        }
        group_choice_list = (ArrayList<String>) _is.read(cache_group_choice_list, 1, false);
        group_input = _is.readString(2, false);
    }


}
