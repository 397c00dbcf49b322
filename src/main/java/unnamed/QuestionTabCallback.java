/*
 * Handles replies to feed command 5567 for a QuestionTabFragment. On success it resets the list on
 * refresh, appends the converted items, redraws the adapter, updates the header and footers, and
 * calls refresh(true). A refresh failure calls refresh(false).
 */
package unnamed;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.jce.GameBible.TGetQAFeedRsp;

class QuestionTabCallback extends ActivityRequestCallback {
    final QuestionTabFragment owner;

    QuestionTabCallback(QuestionTabFragment qtf, Finishable finishable) {
        super(finishable);
        owner = qtf;
    }

    @Override
    protected void handleResult(int cmdid, RequestType requestType, Object data,
            Object... params) {
        switch (cmdid) {
            case 5567:
                ConditionalLog.debug(QuestionTabFragment.TAG, " CMDID.CMDID_GET_MY_QUESTION_FEED>>successed");
                if (requestType == RequestType.Refresh) {
                    owner.feeds.clear();
                }
                TGetQAFeedRsp rsp = (TGetQAFeedRsp) data;
                // A null reply or null list appends nothing, but the steps below still run.
                if (rsp != null && rsp.qa_list != null) {
                    owner.feeds.addAll(owner.convertToFeeds(rsp.qa_list));
                }
                owner.adapter.notifyDataSetChanged();
                // Footer choice reads pager.hasMore, which the pager has already updated from this
                // reply.
                owner.updateFooter(owner.feeds);
                // Called for both refresh and load-more successes, with no check of the request
                // type.
                owner.refresh(true);
                break;

        }
    }

    @Override
    protected void handleError(int cmdid, RequestType requestType, int resultCode,
            String errorMessage, Object... params) {
        super.handleError(cmdid, requestType, resultCode, errorMessage, params);
        switch (cmdid) {
            case 5567:
                ConditionalLog.debug(QuestionTabFragment.TAG,
                        "cmd:" + cmdid + "resultcode:" + resultCode + "errorMessage:" + errorMessage);
                // Only refresh failures reach the fragment; a failed load-more changes nothing
                // after the base handling.
                if (requestType == RequestType.Refresh) {
                    owner.refresh(false);
                }
                break;
        }
    }
}
