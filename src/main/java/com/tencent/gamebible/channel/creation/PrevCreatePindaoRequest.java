/*
 * Pre-create check request, command 1203, sent with no body. Its reply is decoded as
 * TPrevCreatePindaoRsp and wrapped by the manager in a CreateCheckResult.
 */
package com.tencent.gamebible.channel.creation;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TPrevCreatePindaoRsp;

public class PrevCreatePindaoRequest extends JceRequest {

    public PrevCreatePindaoRequest() {
        super(1203);
    }

    @Override
    protected JceStruct getBody() {
        return null;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return TPrevCreatePindaoRsp.class;
    }

}
