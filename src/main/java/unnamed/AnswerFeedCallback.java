/*
 * Turns replies to the answer-feed command 5570 into updates of an AnswerFeedFragment. On success
 * it replaces or extends the fragment's feed list, redraws the adapter and ends the pull state. On
 * failure it ends that state with the error message.
 */
package unnamed;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.jce.GameBible.TGetQAFeedRsp;

class AnswerFeedCallback extends ActivityRequestCallback {
    final AnswerFeedFragment owner;

    AnswerFeedCallback(AnswerFeedFragment aff, Finishable finishable) {
        super(finishable);
        owner = aff;
    }

    @Override
    protected void handleResult(int cmdid, RequestType requestType, Object data,
            Object... params) {
        ConditionalLog.debug(AnswerFeedFragment.TAG, " CMDID.CMDID_GET_MY_ANSWER_FEED");
        switch (cmdid) {
            case 5570:
                // Clearing before adding makes a refresh replace the list, while a load-more reply
                // keeps earlier pages and appends to them.
                if (requestType == RequestType.Refresh) {
                    owner.feeds.clear();
                }
                TGetQAFeedRsp rsp = (TGetQAFeedRsp) data;
                owner.feeds.addAll(owner.convertToFeeds(rsp));
                owner.adapter.notifyDataSetChanged();
                if (requestType == RequestType.Refresh) {
                    // hasMore reads the pager's next index, which QaFeedPager stores before it
                    // dispatches this result, so the flag reflects this reply.
                    owner.refreshWithState(true, owner.pager.hasMore(), "");
                } else {
                    owner.finishRefresh(true, owner.pager.hasMore(), "");
                }
                break;
        }
    }

    @Override
    protected void handleError(int cmdid, RequestType requestType, int resultCode,
            String errorMessage, Object... params) {
        super.handleError(cmdid, requestType, resultCode, errorMessage, params);
        switch (cmdid) {
            case 5570:
                ConditionalLog.debug(AnswerFeedFragment.TAG,
                        "cmd:" + cmdid + "resultcode:" + resultCode + "errorMessage:" + errorMessage);
                // Errors always report no further page; refresh and load-more failures end through
                // different owner methods.
                if (requestType == RequestType.Refresh) {
                    owner.refreshWithState(false, false, errorMessage);
                } else {
                    owner.finishRefresh(false, false, errorMessage);
                }
                break;
        }
    }
}
