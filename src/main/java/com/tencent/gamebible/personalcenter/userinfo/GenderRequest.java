/*
 * Network request that sets the current user's gender. It sends a TBodySetUserGenderReq carrying
 * the chosen code and names TBodySetUserGenderRsp as the reply body type.
 */
package com.tencent.gamebible.personalcenter.userinfo;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TBodySetUserGenderReq;
import com.tencent.gamebible.jce.GameBible.TBodySetUserGenderRsp;

public class GenderRequest extends JceRequest {

    public int gender;

    public GenderRequest(int gender) {
        // Passes the fixed command number 112 to JceRequest.
        super(112);
        this.gender = gender;
    }

    @Override
    protected JceStruct getBody() {
        // A fresh body is built for each call, copying the public gender field as it stands at
        // that moment.
        TBodySetUserGenderReq body = new TBodySetUserGenderReq();
        body.gender = gender;
        return body;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        // Same type as the one GenderSaveCallback receives as its response.
        return TBodySetUserGenderRsp.class;
    }
}
