/*
 * Carries one goods id at JCE tag 0; it is written even when 0 and is required on read, so the
 * stream rejects input without tag 0.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ExchangeGoodsReq extends JceStruct {
    public int goods_id = 0;

    public ExchangeGoodsReq() {
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.goods_id, 0);
    }

    public void readFrom(JceInputStream _is) {
        this.goods_id = _is.read(this.goods_id, 0, true);
    }
}
