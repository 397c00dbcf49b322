/*
 * Sends a mood text in a TBodySetUserMoodReq and declares no response body type. The public mood
 * field is read only when getBody runs, so it can be changed before sending.
 */
package com.tencent.gamebible.login.request;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TBodySetUserMoodReq;

public class SetUserMoodRequest extends JceRequest {

    public String mood;

    public SetUserMoodRequest(String mood) {
        super(114);
        this.mood = mood;
    }

    @Override
    protected JceStruct getBody() {
        TBodySetUserMoodReq body = new TBodySetUserMoodReq();
        body.mood = this.mood;
        return body;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return null;
    }
}
