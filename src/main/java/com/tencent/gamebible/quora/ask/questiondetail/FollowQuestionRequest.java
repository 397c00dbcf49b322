/*
 * Jce request whose body carries a question id and an action type for following a question. The
 * command number is fixed in the constructor.
 */
package com.tencent.gamebible.quora.ask.questiondetail;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TFollowQuestionReq;

public class FollowQuestionRequest extends JceRequest {
    public long questionId;
    public int actionType;

    public FollowQuestionRequest(long qId, int actionType) {
        super(5551);
        questionId = qId;
        this.actionType = actionType;
    }

    @Override
    protected JceStruct getBody() {
        // A new body struct is built from the public fields on each call, so changing questionId
        // or actionType after construction changes what the next send carries.
        TFollowQuestionReq req = new TFollowQuestionReq();
        req.questionId = questionId;
        req.actionType = actionType;
        return req;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return null;
    }
}
