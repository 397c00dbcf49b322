/*
 * Handles the answer page response for AnswerDetailPresenter. On success it stores the page,
 * rebinds the answer, scrolls to the top and ends the refresh as successful. On error it ends the
 * refresh as failed and shows the server message in the list's empty view. Both paths dismiss the
 * loading dialog first.
 */
package com.tencent.gamebible.quora.answerdetail;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.jce.GameBible.TGetAnswerPageInfoRsp;

class AnswerDetailCallback extends ActivityRequestCallback {
    final AnswerDetailPresenter loader;

    AnswerDetailCallback(AnswerDetailPresenter loader, Finishable finishable) {
        super(finishable);
        this.loader = loader;
    }

    @Override
    protected void handleResult(int requestId, RequestType requestType, Object response, Object... params) {
        loader.getDetailActivity().dismissLoading();
        TGetAnswerPageInfoRsp rsp = (TGetAnswerPageInfoRsp) response;
        // True only when both the old and the new page carry an owner and the owner uid has
        // changed; the first load gives false.
        boolean answerComested = loader.answerPage != null &&
                loader.answerPage.answer_owner != null && rsp.answer_owner != null
                && loader.answerPage.answer_owner.uid != rsp.answer_owner.uid;
        // Stored on the presenter before bindAnswer and refresh are called.
        loader.answerPage = rsp;
        loader.bindAnswer(answerComested);
        loader.getDetailActivity().getRecyclerView().getInnerRecyclerView().scrollToPosition(0);
        loader.refresh(true);

    }

    @Override
    protected void handleError(int requestId, RequestType requestType, int errCode, String errMsg, Object... params) {
        loader.getDetailActivity().dismissLoading();
        loader.refresh(false);
        try {
            // Removes the "(requestId:errCode)" tag; for example, request 7 with code 500 turns
            // "Failed(7:500)" into "Failed". A null message throws and is printed, and the default
            // text stays.
            loader.getDetailActivity().getRecyclerView().setDefaultErrorMessage(errMsg.replace(String.format("(%d:%d)", requestId, errCode), ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The activity's onCreate turns the empty view off; it is turned on here so the error text
        // can show.
        loader.getDetailActivity().getRecyclerView().setEmptyViewEnable(true);
    }
}
