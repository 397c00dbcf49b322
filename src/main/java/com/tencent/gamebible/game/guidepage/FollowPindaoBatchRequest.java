/*
 * Wraps a list of pindao ids into a TFollowPindaoBatchReq body for a JceRequest sent with command
 * 1215. The list is kept by reference, so changes made to it before getBody runs end up in the
 * request.
 */
package com.tencent.gamebible.game.guidepage;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TFollowPindaoBatchReq;

import java.util.ArrayList;

public class FollowPindaoBatchRequest extends JceRequest {
    public ArrayList<Long> pindaoIds;

    public FollowPindaoBatchRequest(ArrayList<Long> pindaoIds) {
        super(1215);
        this.pindaoIds = pindaoIds;
    }

    @Override
    protected JceStruct getBody() {
        TFollowPindaoBatchReq request = new TFollowPindaoBatchReq();
        request.vecPindaoId = pindaoIds;
        return request;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return null;
    }
}
