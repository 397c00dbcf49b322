/*
 * Holds paging settings for a feeds pull as tags 0, 1 and 2: page size, timestamp and the list of
 * already-issued picture-text ids. All three are written without any guard and are required when
 * reading.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
* feeds拉取配置
*/
public final class TFeedsConfig extends JceStruct {


    /**
    * 当次拉取的个数
    */
    public int page_size;

    /**
    * 拉取的时间戳
    */
    public long timestamp;

    /**
    * 已下发的图文ID
    */
    public ArrayList<Long> issued_pictext_ids;



    public TFeedsConfig() {
        page_size = 0;
        timestamp = 0L;
        issued_pictext_ids = null;
    }



    public void writeTo(JceOutputStream _os) {
        _os.write(page_size, 0);
        _os.write(timestamp, 1);
        _os.write(issued_pictext_ids, 2);
    }

    static ArrayList<Long> cache_issued_pictext_ids;

    public void readFrom(JceInputStream _is) {
        page_size = _is.read(page_size, 0, true);
        timestamp = _is.read(timestamp, 1, true);
        // The static one-element list holding a Long 0 is only a type template, so the stream
        // decodes tag 2 as a list of longs. It is created on the first read.
        if (null == cache_issued_pictext_ids) {
            cache_issued_pictext_ids = new ArrayList<Long>();
            Long _elem = 0L;
            cache_issued_pictext_ids.add(_elem);
        }
        issued_pictext_ids = (ArrayList<Long>) _is.read(cache_issued_pictext_ids, 2, true);
    }


}
