/*
 * Response with a required list of feed items at tag 0, a required flag at tag 1 and an optional
 * byte array at tag 2; readFrom prepares two static prototypes, one per container tag, before
 * reading each.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetInterestedUserFeedsRsp extends JceStruct {
    static byte[] cache_context;
    static ArrayList<TInterestedUserFeedsItem> cache_feeds_list;
    public ArrayList<TInterestedUserFeedsItem> feeds_list = null;
    public boolean is_end = true;
    public byte[] context = null;

    public void writeTo(JceOutputStream os) {
        os.write(this.feeds_list, 0);
        os.write(this.is_end, 1);
        // A null context is dropped, so tag 2 appears in the stream only when the array exists.
        if (this.context != null) {
            os.write(this.context, 2);
        }

    }

    public void readFrom(JceInputStream is) {
        if (cache_feeds_list == null) {
            cache_feeds_list = new ArrayList();
            TInterestedUserFeedsItem item = new TInterestedUserFeedsItem();
            cache_feeds_list.add(item);
        }

        this.feeds_list = (ArrayList) is.read(cache_feeds_list, 0, true);
        this.is_end = is.read(this.is_end, 1, true);
        // Byte-array prototype made once and reused across all instances; its single element only
        // marks the type to decode.
        if (cache_context == null) {
            cache_context = new byte[1];
            cache_context[0] = 0;
        }

        this.context = ((byte[]) is.read(cache_context, 2, false));
    }
}
