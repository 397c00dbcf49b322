/*
 * Builds the request that switches the daily report on or off for one channel. The constructor
 * passes 1224 to JceRequest and stores both values, and getBody copies them into a
 * TEnableDaliyReportReq.
 */
package com.tencent.gamebible.channel.infopage.request;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TEnableDaliyReportReq;

public class EnableDailyReportRequest extends JceRequest {

    public long pindaoId;

    public boolean isEnable;

    public EnableDailyReportRequest(long pindaoId, boolean isEnable) {
        super(1224);
        this.pindaoId = pindaoId;
        this.isEnable = isEnable;
    }

    @Override
    protected JceStruct getBody() {
        // A new struct is built on every call, so changing the public fields before the body is
        // taken changes what is sent.
        TEnableDaliyReportReq resp = new TEnableDaliyReportReq();
        resp.isEnable = isEnable;
        resp.pindaoId = pindaoId;
        return resp;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return null;
    }
}
