/*
 * Wraps one feed entry as a type code at tag 0 and a raw byte payload at tag 1. Both tags are
 * optional when writing and when reading.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
* 每一条feeds流
*/
public final class TFeedsItem extends JceStruct {


    /**
    * feeds流类型
    */
    public int feeds_type;

    /**
    * feeds内容
    */
    public byte[] content;



    public TFeedsItem() {
        feeds_type = 0;
        content = null;
    }



    public void writeTo(JceOutputStream _os) {
        // A type of 0 or a null payload is left off the wire, and readFrom then keeps the current
        // feeds_type.
        if (0 != feeds_type) {
            _os.write(feeds_type, 0);
        }
        if (null != content) {
            _os.write(content, 1);
        }
    }

    static byte[] cache_content;

    public void readFrom(JceInputStream _is) {
        feeds_type = _is.read(feeds_type, 0, false);
        if (null == cache_content) {
            cache_content = new byte[1];
            cache_content[0] = 0;
        }
        content = (byte[]) _is.read(cache_content, 1, false);
    }


}
