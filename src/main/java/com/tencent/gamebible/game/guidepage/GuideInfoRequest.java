/*
 * Builds a TGuideInfoV271Req that carries the given app identity list for a JceRequest with
 * command 404. It names TGuideInfoV271Rsp as the class the response body is read into.
 */
package com.tencent.gamebible.game.guidepage;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TGuideInfoV271Req;
import com.tencent.gamebible.jce.GameBible.TGuideInfoV271Rsp;

import java.util.ArrayList;

public class GuideInfoRequest extends JceRequest {

    /**
     * Stored by reference and placed into the request body when getBody runs.
     */
    private ArrayList<String> appIdentities;

    public GuideInfoRequest(ArrayList<String> appIdentities) {
        super(404);
        this.appIdentities = appIdentities;
    }

    @Override
    protected JceStruct getBody() {
        TGuideInfoV271Req req = new TGuideInfoV271Req();
        req.appIdentityList = appIdentities;
        return req;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return TGuideInfoV271Rsp.class;
    }
}
