/*
 * Requests a page of one game's headlines by game id, start index, page size and end timestamp at
 * tags 0 to 3. Every field is optional.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
*获取某个游戏头条列表请求
*/
public final class TGameHeadlineListReq extends JceStruct {


    /**
    * 游戏ID
    */
    public long game_id;

    /**
    * 起始索引
    */
    public int start_index;

    /**
    * 请求条数
    */
    public int size;

    /**
    * 终止时间
    */
    public long time_stamp;



    public TGameHeadlineListReq() {
        game_id = 0L;
        start_index = 0;
        size = 0;
        time_stamp = 0L;
    }



    public void writeTo(JceOutputStream _os) {
        // Each field is written only when nonzero. With start_index 0 and size 20, tag 1 is
        // skipped and tag 2 is written, and the reader keeps 0 for every skipped tag.
        if (0 != game_id) {
            _os.write(game_id, 0);
        }
        if (0 != start_index) {
            _os.write(start_index, 1);
        }
        if (0 != size) {
            _os.write(size, 2);
        }
        if (0 != time_stamp) {
            _os.write(time_stamp, 3);
        }
    }


    public void readFrom(JceInputStream _is) {
        game_id = _is.read(game_id, 0, false);
        start_index = _is.read(start_index, 1, false);
        size = _is.read(size, 2, false);
        time_stamp = _is.read(time_stamp, 3, false);
    }


}
