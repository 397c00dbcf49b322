/*
 * Returns a page of headlines with the next start index, total count and next pull timestamp at
 * tags 0 to 3, all optional. writeTo drops a null list and zero numbers, and readFrom requires
 * none of the tags.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
*获取某个游戏头条列表响应
*/
public final class TGameHeadlineListRsp extends JceStruct {


    /**
    * 头条列表
    */
    public ArrayList<THeadlineInfo> list;

    /**
    * 下一页起始索引值
    */
    public int next_index;

    /**
    * 总数目
    */
    public int total_num;

    /**
    * 下次拉取 时间
    */
    public long next_time_stamp;



    public TGameHeadlineListRsp() {
        list = null;
        next_index = 0;
        total_num = 0;
        next_time_stamp = 0L;
    }



    public void writeTo(JceOutputStream _os) {
        if (null != list) {
            _os.write(list, 0);
        }
        if (0 != next_index) {
            _os.write(next_index, 1);
        }
        if (0 != total_num) {
            _os.write(total_num, 2);
        }
        if (0 != next_time_stamp) {
            _os.write(next_time_stamp, 3);
        }
    }

    static ArrayList<THeadlineInfo> cache_list;

    public void readFrom(JceInputStream _is) {
        // The single default THeadlineInfo inside the static list is the template that tells the
        // stream to decode tag 0 as a list of that struct. It is created on the first read.
        if (null == cache_list) {
            cache_list = new ArrayList<THeadlineInfo>();
            THeadlineInfo _elem = new THeadlineInfo();
            cache_list.add(_elem);
        }
        list = (ArrayList<THeadlineInfo>) _is.read(cache_list, 0, false);
        next_index = _is.read(next_index, 1, false);
        total_num = _is.read(total_num, 2, false);
        next_time_stamp = _is.read(next_time_stamp, 3, false);
    }


}
