/*
 * Carries the cookie for the next feeds page as tags 0 to 2: a timestamp, the issued picture-text
 * ids and a three-day talent-recommendation flag. Every field is written without a guard and
 * required on read, so writeTo and readFrom must keep the same tags.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
* 请求下一页feeds流用的cookie
*/
public final class TFeedsContext extends JceStruct {


    /**
     * 广场拉取的时间戳
     */
    public long timestamp;
    /**
     * 已下发的图文ID
     */
    public ArrayList<Long> issued_pictext_ids;
    /**
     * 近期3天是否展示达人推荐feeds
     */
    public boolean is_show_talent_recommend_item_for_3_day;

    public TFeedsContext() {
        timestamp = 0L;
        issued_pictext_ids = null;
        is_show_talent_recommend_item_for_3_day = false;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(timestamp, 0);
        _os.write(issued_pictext_ids, 1);
        _os.write(is_show_talent_recommend_item_for_3_day, 2);
    }

    static ArrayList<Long> cache_issued_pictext_ids;

    public void readFrom(JceInputStream _is) {
        timestamp = _is.read(timestamp, 0, true);
        // This list is built once as a template, and its single Long element tells the stream the
        // element type for tag 1.
        if (null == cache_issued_pictext_ids) {
            cache_issued_pictext_ids = new ArrayList<Long>();
            Long _elem = 0L;
            cache_issued_pictext_ids.add(_elem);
        }
        issued_pictext_ids = (ArrayList<Long>) _is.read(cache_issued_pictext_ids, 1, true);
        is_show_talent_recommend_item_for_3_day = _is.read(is_show_talent_recommend_item_for_3_day, 2, true);
    }


}
