/*
 * Builds the command 451 feedback request, packing the text and the picture url list into a new
 * TUserFeedBackReq each time getBody is called. picList is null for text-only feedback.
 */
package com.tencent.gamebible.personalcenter.feedback;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TUserFeedBackReq;

import java.util.ArrayList;

/**
 *  用户反馈
 */
public class FeedBackRequest extends JceRequest {

    private ArrayList<String> picList;
    private String info;

    public FeedBackRequest(String wording,ArrayList<String> picList) {
        super(451);

        this.info = wording;
        this.picList = picList;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return null;
    }

    @Override
    protected JceStruct getBody() {
        TUserFeedBackReq req = new TUserFeedBackReq();
        req.info = info;
        req.picList = picList;
        return req;
    }
}
