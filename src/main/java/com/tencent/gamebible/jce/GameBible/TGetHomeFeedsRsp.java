/*
 * Response carrying a list of feed items at tag 0 and the index to request next at tag 1; both are
 * optional in writeTo and in readFrom.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetHomeFeedsRsp extends JceStruct {
    static ArrayList<TFeedsItem> cache_feeds_item;
    public ArrayList<TFeedsItem> feeds_item = null;
    public long next_index = 0;

    public void writeTo(JceOutputStream os) {
        // A null list is left out, and a zero next_index is too, so an empty page with no next
        // position writes no tags.
        if (this.feeds_item != null) {
            os.write(this.feeds_item, 0);
        }

        if (this.next_index != 0) {
            os.write(this.next_index, 1);
        }

    }

    public void readFrom(JceInputStream is) {
        if (cache_feeds_item == null) {
            cache_feeds_item = new ArrayList();
            TFeedsItem item = new TFeedsItem();
            cache_feeds_item.add(item);
        }

        this.feeds_item = (ArrayList) is.read(cache_feeds_item, 0, false);
        this.next_index = is.read(this.next_index, 1, false);
    }
}
