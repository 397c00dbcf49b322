/*
 * Pages through three question-and-answer feeds over one cursor. Each load method builds a request
 * with an index and a page size: first-page methods start at index 0, and next-page methods start
 * at the stored nextIndex. On success for commands 5567, 5569 or 5570, it saves the reply's
 * next_index before dispatching the reply, so a callback calling hasMore sees the updated cursor.
 * All three feeds share the cursor, so mixing feeds on one instance makes a next-page load use
 * another feed's index.
 */
package unnamed;

import com.tencent.gamebible.core.base.RequestCallback;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.jce.GameBible.TGetQAFeedRsp;

public class QaFeedPager extends RequestManager {

    /**
     * -1 means no further page and is also the starting value; hasMore reads it.
     */
    private int nextIndex = -1;// 下一页第一条数据开始index

    @Override
    protected void onRequestSuccess(RequestType requestType, int cmdId, Request request,
            ProtocolResponse response) {
        super.onRequestSuccess(requestType, cmdId, request, response);

        switch (cmdId) {
            case 5567: {
                // A null response skips both the cursor update and the dispatch, so the caller
                // gets no callback for it.
                if (response != null) {
                    TGetQAFeedRsp rsp = (TGetQAFeedRsp) response.getData();
                    nextIndex = rsp.next_index;
                    dispatchResult(cmdId, request, rsp);
                }
            }
            break;

            case 5569: {
                if (response != null) {
                    TGetQAFeedRsp rsp = (TGetQAFeedRsp) response.getData();
                    nextIndex = rsp.next_index;
                    dispatchResult(cmdId, request, rsp);
                }
            }
            break;

            case 5570: {
                if (response != null) {
                    TGetQAFeedRsp rsp = (TGetQAFeedRsp) response.getData();
                    nextIndex = rsp.next_index;
                    dispatchResult(cmdId, request, rsp);
                }
            }
            break;
        }
    }

    @Override
    protected void onRequestFailure(RequestType requestType, int cmdId, Request request,
            ProtocolResponse response) {
        super.onRequestFailure(requestType, cmdId, request, response);
        switch (cmdId) {
            case 5567:
            case 5569:
            case 5570: {
                // A failure without a response dispatches nothing.
                if (response != null) {
                    dispatchError(cmdId, request, response.getCode(), response.getMessage());
                }
                break;
            }
        }
    }

    public boolean hasMore() {
        // Example: a reply with next_index 10 makes this true, and the next load sends index 10; a
        // reply with -1 makes it false.
        return nextIndex != -1;
    }

    public void loadFirstJoinedPage(RequestCallback callback, int pageSize) {
        refreshRequest(new QaFeedPageRequest(0, pageSize), callback);
    }

    public void loadNextJoinedPage(RequestCallback callback, int pageSize) {
        loadMoreRequest(new QaFeedPageRequest(nextIndex, pageSize), callback);
    }

    public void loadFirstQuestionPage(RequestCallback callback, int pageSize) {
        refreshRequest(new QaFeedRequest2(0, pageSize), callback);
    }

    public void loadNextQuestionPage(RequestCallback callback, int pageSize) {
        loadMoreRequest(new QaFeedRequest2(nextIndex, pageSize), callback);
    }

    public void loadFirstAnswerPage(RequestCallback callback, int pageSize) {
        refreshRequest(new QaFeedRequest(0, pageSize), callback);
    }

    public void loadNextAnswerPage(RequestCallback callback, int pageSize) {
        loadMoreRequest(new QaFeedRequest(nextIndex, pageSize), callback);
    }
}
