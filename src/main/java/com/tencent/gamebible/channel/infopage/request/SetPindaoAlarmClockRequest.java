/*
 * Builds the request that sets a channel alarm clock. The constructor passes 1227 to JceRequest
 * and stores the channel id, hour and minute, and getBody copies them into a
 * TSetPindaoAlarmClockReq.
 */
package com.tencent.gamebible.channel.infopage.request;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TSetPindaoAlarmClockReq;

public class SetPindaoAlarmClockRequest extends JceRequest {
    private long pindaoId;
    private int notifyHour;
    private int notifyMinute;

    public SetPindaoAlarmClockRequest(long pindaoId, int notifyHour, int notifyMinute) {
        super(1227);
        this.pindaoId = pindaoId;
        this.notifyHour = notifyHour;
        this.notifyMinute = notifyMinute;
    }

    @Override
    protected JceStruct getBody() {
        // The hour and minute are copied exactly as given, with no range check, so the caller must
        // supply valid clock values.
        TSetPindaoAlarmClockReq resp = new TSetPindaoAlarmClockReq();
        resp.pindao_id = pindaoId;
        resp.notify_hour = notifyHour;
        resp.notify_minute = notifyMinute;
        return resp;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return null;
    }
}
