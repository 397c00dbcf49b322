/*
 * Builds the exchange request for one goods id. The base request gets the command number, the body
 * carries the id, and the reply is decoded as ExchangeGoodsRsp.
 */
package com.tencent.gamebible.sticker.decals.exchange;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.ExchangeGoodsReq;
import com.tencent.gamebible.jce.GameBible.ExchangeGoodsRsp;

/**
 * 表情礼物兑换请求
 */
public class ExchangeGoodsRequest extends JceRequest {
    public int goodsId;

    public ExchangeGoodsRequest(int goods_id) {
        super(753);
        this.goodsId = goods_id;
    }

    @Override
    protected JceStruct getBody() {
        ExchangeGoodsReq req = new ExchangeGoodsReq();
        req.goods_id = goodsId;
        return req;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return ExchangeGoodsRsp.class;
    }
}
