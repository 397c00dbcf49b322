/*
 * Returns a result code at tag 0 and a balance at tag 1, each written only when it is non-zero and
 * each read as optional.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ExchangeGoodsRsp extends JceStruct {
    public int result = 0;
    public int balance = 0;

    public ExchangeGoodsRsp() {
    }

    public void writeTo(JceOutputStream _os) {
        // A zero is left out, and readFrom then keeps its default of 0, so the value survives the
        // round trip.
        if(this.result != 0) {
            _os.write(this.result, 0);
        }

        if(this.balance != 0) {
            _os.write(this.balance, 1);
        }

    }

    public void readFrom(JceInputStream _is) {
        this.result = _is.read(this.result, 0, false);
        this.balance = _is.read(this.balance, 1, false);
    }
}
