/*
 * Builds the JCE body for an unfollow request that carries the single tag id given by
 * TagFollowManager.cancelFollowTag. The int passed to super is the command value that the manager
 * supplies.
 */
package com.tencent.gamebible.tag;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TBodyCancelFollowTagReq;

class CancelFollowTagRequest extends JceRequest {

    final TagFollowManager owner;

    final int tagId;

    CancelFollowTagRequest(TagFollowManager owner, int result, int tagId) {
        super(result);
        this.owner = owner;
        this.tagId = tagId;
    }

    @Override
    protected JceStruct getBody() {
        // A fresh body is built on each call from the stored tagId.
        final TBodyCancelFollowTagReq rsp = new TBodyCancelFollowTagReq();
        rsp.tagId = tagId;
        return rsp;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return null;
    }

}
