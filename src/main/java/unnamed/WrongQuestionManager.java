/*
 * Request manager for the wrong-question screens. Its three load methods each send a request
 * through refreshRequest, and onRequestSuccess shapes replies by command before dispatching them.
 * Command 5003 forwards the summary struct, 5007 flattens the reply into a list, and 5009 forwards
 * the data as is. Failures that carry a response are dispatched with its code and message.
 */
package unnamed;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.jce.GameBible.TGetUserWrongQuestionRsp;
import com.tencent.gamebible.login.LoginManager;

import java.util.ArrayList;
import java.util.List;

public class WrongQuestionManager extends RequestManager {

    private static final String TAG = WrongQuestionManager.class.getSimpleName();

    @Override
    protected void onRequestSuccess(RequestType requestType, int cmdId, Request request,
            ProtocolResponse response) {
        super.onRequestSuccess(requestType, cmdId, request, response);
        ConditionalLog.debug(TAG, "onRequestSuccess requestType:" + requestType + ", cmdId:" + cmdId);
        switch (cmdId) {
            case 5003:// 错题总结
                // If the response or its data is missing, nothing is dispatched, so the callback
                // gets neither a result nor an error.
                if (response != null && response.getData() != null) {
                    dispatchResult(cmdId, request, response.getData());
                }
                break;

            case 5007: {
                // The list is always dispatched, even when empty, so callbacks for 5007 receive a
                // non-null list; e.g. a reply with three vecData entries gives a three-item list.
                List<Object> questionList = new ArrayList<Object>();

                if (response != null && response.getData() != null) {
                    TGetUserWrongQuestionRsp rsp = (TGetUserWrongQuestionRsp) response.getData();
                    if (rsp.vecData != null && !rsp.vecData.isEmpty()) {
                        questionList.addAll(rsp.vecData);
                    }
                }
                dispatchResult(cmdId, request, questionList);
            }
            break;

            case 5009: {
                dispatchResult(cmdId, request, response.getData());
            }
            break;
        }
    }

    @Override
    protected void onRequestFailure(RequestType requestType, int cmdId, Request request,
            ProtocolResponse response) {
        super.onRequestFailure(requestType, cmdId, request, response);
        // A failure with a null response dispatches no error here.
        if (response != null) {
            ConditionalLog.debug(TAG, "onRequestFailed Failed:" + requestType + ", cmdId:" + cmdId
                    + "uid:" + LoginManager.getInstance().getCurrentUserId()
                    + "result:" + response.getCode());
            dispatchError(cmdId, request, response.getCode(), response.getMessage());
        }
    }

    /**
     * 错题整理 —— 获取用户错误问题
     * @param date 日期
     */
    public void loadWrongQuestions(String date, ActivityRequestCallback callback) {
        // All three loads go through refreshRequest; none uses loadMoreRequest.
        refreshRequest(new WrongQuestionListRequest(date), callback);

    }

    /**
     * 错题整理 —— 根据 date 和 showType 获取错题总结页面
     * @param date 日期
     */
    public void loadSummaryPage(String date, int showType, ActivityRequestCallback callback) {
        refreshRequest(new QaSummaryPageRequest(date, showType), callback);
    }

    /**
     * 错题整理 —— 根据 date 和 score 获取错题页面
     * @param date 日期
     */
    public void loadWrongQuestionsByPage(String date, int score, ActivityRequestCallback callback) {
        refreshRequest(new ShareScoreRequest(date, score), callback);
    }

}
