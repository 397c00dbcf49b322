package com.tencent.gamebible.tag;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TBodyFollowTagReq;

import java.util.ArrayList;

/**
 * Builds the JCE body for following tags; TagFollowManager.followTags creates it with its command
 * value and attaches a FollowTagListener.
 */
class FollowTagRequest extends JceRequest {

    final TagFollowManager owner;

    final int[] tagIds;

    FollowTagRequest(TagFollowManager owner, int result, int[] tagIds) {
        super(result);
        this.owner = owner;
        this.tagIds = tagIds;
    }

    @Override
    protected JceStruct getBody() {
        final TBodyFollowTagReq rsp = new TBodyFollowTagReq();
        // A new list is made on each call and every id from the array is copied in order, so an
        // empty array sends an empty list.
        rsp.tagIdList = new ArrayList<>();
        for (int tagId : tagIds) {
            rsp.tagIdList.add(tagId);
        }
        return rsp;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return null;
    }

}
