/*
 * Returns a page of goods as next_index at tag 0 and two GoodsInfo lists, free at tag 1 and
 * charged at tag 2. Each field is omitted when it holds its default and is read as optional.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetGoodsListRsp extends JceStruct {
    /**
     * Each of the two lists has its own static template, built lazily on the first readFrom and
     * shared by all instances; the single GoodsInfo in each template only sets the element type.
     */
    static ArrayList<GoodsInfo> cache_free_goods_info;
    static ArrayList<GoodsInfo> cache_charge_goods_info;
    public int next_index = 0;
    public ArrayList<GoodsInfo> free_goods_info = null;
    public ArrayList<GoodsInfo> charge_goods_info = null;

    public GetGoodsListRsp() {
    }

    public void writeTo(JceOutputStream _os) {
        // A next_index of 0 is not written and the reader then keeps 0, so an explicit 0 looks the
        // same as an absent tag.
        if(this.next_index != 0) {
            _os.write(this.next_index, 0);
        }

        if(this.free_goods_info != null) {
            _os.write(this.free_goods_info, 1);
        }

        if(this.charge_goods_info != null) {
            _os.write(this.charge_goods_info, 2);
        }

    }

    public void readFrom(JceInputStream _is) {
        this.next_index = _is.read(this.next_index, 0, false);
        if (cache_free_goods_info == null) {
            cache_free_goods_info = new ArrayList();
            GoodsInfo freeElement = new GoodsInfo();
            cache_free_goods_info.add(freeElement);
        }

        this.free_goods_info = (ArrayList)_is.read(cache_free_goods_info, 1, false);
        if (cache_charge_goods_info == null) {
            cache_charge_goods_info = new ArrayList();
            GoodsInfo chargeElement = new GoodsInfo();
            cache_charge_goods_info.add(chargeElement);
        }

        this.charge_goods_info = (ArrayList)_is.read(cache_charge_goods_info, 2, false);
    }
}
