/*
 * Serialises a list of TPunchItem entries, a total count, a float rank rate and a unit string over
 * JCE tags 0 to 3. writeTo omits null, zero and 0.0f values, and readFrom reads all four tags as
 * optional. The items are decoded with the help of a static one-element sample list.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TTopicPunchInfo extends JceStruct
{
    /**
     * Shared across instances and built lazily in readFrom; its single blank TPunchItem only shows
     * the stream the element type for tag 0.
     */
    static ArrayList<TPunchItem> cache_item_list;
    public ArrayList<TPunchItem> item_list;
    public int total_count;
    public float rank_rate;
    public String unit;
    
    public TTopicPunchInfo()
    {
        this.item_list = null;
        this.total_count = 0;
        this.rank_rate = 0.0f;
        this.unit = "";
    }
    
    public void writeTo(final JceOutputStream jceOutputStream) {
        if (this.item_list != null) {
            jceOutputStream.write(this.item_list, 0);
        }
        if (this.total_count != 0) {
            jceOutputStream.write(this.total_count, 1);
        }
        // This is an exact float comparison: 0.0f and -0.0f both compare equal to 0.0f here, so
        // neither is written. Any other value, however small, goes out under tag 2.
        if (this.rank_rate != 0.0f) {
            jceOutputStream.write(this.rank_rate, 2);
        }
        if (this.unit != null) {
            jceOutputStream.write(this.unit, 3);
        }
    }
    
    public void readFrom(final JceInputStream jceInputStream) {
        if (com.tencent.gamebible.jce.GameBible.TTopicPunchInfo.cache_item_list == null) {
            com.tencent.gamebible.jce.GameBible.TTopicPunchInfo.cache_item_list = new ArrayList<TPunchItem>();
            final TPunchItem tPunchItem = new TPunchItem();
            com.tencent.gamebible.jce.GameBible.TTopicPunchInfo.cache_item_list.add(tPunchItem);
        }
        this.item_list = (ArrayList<TPunchItem>)jceInputStream.read(com.tencent.gamebible.jce.GameBible.TTopicPunchInfo.cache_item_list, 0, false);
        this.total_count = jceInputStream.read(this.total_count, 1, false);
        // An absent tag 2 leaves rank_rate at its present value, which is 0.0f on a fresh
        // instance.
        this.rank_rate = jceInputStream.read(this.rank_rate, 2, false);
        this.unit = jceInputStream.readString(3, false);
    }
}
