/*
 * Handles replies to feed command 5569 for a QuestionFeedFragment. On success it clears the feed
 * list on refresh, appends the converted items, updates the header view, and ends the pull state
 * with the pager's more-pages flag. On failure it ends that state with the error message and no
 * further page.
 */
package unnamed;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.jce.GameBible.TGetQAFeedRsp;

class QuestionFeedCallback extends ActivityRequestCallback {
    final QuestionFeedFragment owner;

    QuestionFeedCallback(QuestionFeedFragment qff, Finishable finishable) {
        super(finishable);
        owner = qff;
    }

    @Override
    protected void handleResult(int cmdid, RequestType requestType, Object data,
            Object... params) {
        ConditionalLog.debug(QuestionFeedFragment.TAG, " CMDID._CMDID_GET_USER_JOINED_PINDAO_LIST_Successs");
        switch (cmdid) {
            case 5569:
                if (requestType == RequestType.Refresh) {
                    owner.feeds.clear();
                }
                TGetQAFeedRsp rsp = (TGetQAFeedRsp) data;
                // A null reply or null list appends nothing, but the list is still cleared on
                // refresh. So an empty refresh leaves feeds empty, and the steps below still run.
                if (rsp != null && rsp.qa_list != null) {
                    owner.feeds.addAll(owner.convertToFeeds(rsp.qa_list));
                }
                // The header update runs on every success, after the list is final for this reply.
                owner.updateEmptyView(owner.feeds);
                if (requestType == RequestType.Refresh) {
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
            case 5569:
                ConditionalLog.debug(QuestionFeedFragment.TAG,
                        "cmd:" + cmdid + "resultcode:" + resultCode + "errorMessage:" + errorMessage);
                // Refresh failures and load-more failures end through different owner methods;
                // both pass hasMore as false.
                if (requestType == RequestType.Refresh) {
                    owner.refreshWithState(false, false, errorMessage);
                } else {
                    owner.finishRefresh(false, false, errorMessage);
                }
                break;
        }
    }
}
