/*
 * Sends a list of integer goods ids at JCE tag 0, written unconditionally and required on read.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class CheckIfUserBoughtGoodsReq extends JceStruct {
    /**
     * Type template for decoding tag 0, built on the first readFrom and shared by all instances;
     * its single zero Integer only tells the stream the element type of the list.
     */
    static ArrayList<Integer> cache_goods_id;
    public ArrayList<Integer> goods_id = null;

    public CheckIfUserBoughtGoodsReq() {
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.goods_id, 0);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_goods_id == null) {
            cache_goods_id = new ArrayList();
            Integer element = Integer.valueOf(0);
            cache_goods_id.add(element);
        }

        this.goods_id = (ArrayList)_is.read(cache_goods_id, 0, true);
    }
}
