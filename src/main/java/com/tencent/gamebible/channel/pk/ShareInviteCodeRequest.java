/*
 * Builds the command 5107 request that shares an invite code for a user in a channel. The user and
 * channel ids come from the constructor, and the invite code field is set to an empty string.
 */
package com.tencent.gamebible.channel.pk;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TShareInviteCodeReq;

public class ShareInviteCodeRequest extends JceRequest {
    private long uid;
    private long pindaoId;

    public ShareInviteCodeRequest(long uid, long pindaoId) {
        super(5107);
        this.uid = uid;
        this.pindaoId = pindaoId;
    }

    @Override
    protected JceStruct getBody() {
        TShareInviteCodeReq req = new TShareInviteCodeReq();
        req.invite_code = "";
        req.pindao_id = pindaoId;
        req.uid = uid;
        return req;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        // No response struct type is named for this command.
        return null;
    }
}
