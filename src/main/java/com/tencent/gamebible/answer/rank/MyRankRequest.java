/*
 * Request with command id 5000 for the current user's rank; it sends no parameters and its
 * response is decoded as TGetQAUserRankInfoRsp.
 */
package com.tencent.gamebible.answer.rank;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TGetQAUserRankInfoRsp;

/**
 * 我的排行请求
 */
public class MyRankRequest extends JceRequest {

    public MyRankRequest() {
        // 5000 is the id RankRepository switches on to build a UserRankItem.
        super(5000);
    }

    @Override
    protected JceStruct getBody() {
        // 没有参数
        return null;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return TGetQAUserRankInfoRsp.class;
    }
}
