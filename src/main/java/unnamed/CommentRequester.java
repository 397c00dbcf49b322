/*
 * Builds comment, bullet-curtain and comment-list requests, submits them through the
 * RequestManager queues, and turns each response into a callback result. Publishing and deleting
 * go through refreshRequest and bullet curtains through addRequest. List pages choose between
 * refreshRequest and loadMoreRequest by request type and page number. On success the request id
 * picks the result and its extra value, and failures forward the response code and message.
 */
package unnamed;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.jce.GameBible.TAddBulletCurtainRsp;
import com.tencent.gamebible.jce.GameBible.TGetCommentListRsp;
import com.tencent.gamebible.jce.GameBible.TPublishCommentRsp;

/**
 * 评论拉取器
 */
public class CommentRequester extends RequestManager {

    /**
     * 发表评论
     */
    public void publishComment(String commentContent, long pictextId, long toUid, long tocommentId, long lastCommentId,
                               ActivityRequestCallback callback) {
        PublishCommentRequest request = new PublishCommentRequest(commentContent, pictextId, toUid, tocommentId, lastCommentId);
        refreshRequest(request, callback);
    }

    /**
     * 发布弹幕接口
     *
     * @param commentContent 弹幕内容
     */
    public void sendBulletCurtain(String vid, String commentContent, int position, long lastBulletCurtainId,
                                  ActivityRequestCallback callback) {
        AddBulletCurtainRequest request = new AddBulletCurtainRequest(vid, commentContent, position, lastBulletCurtainId);
        addRequest(request, callback);
    }

    /**
     * 删除评论
     */
    public void deleteComment(long commentId, long pictextId, int commentType, ActivityRequestCallback callback) {
        DeleteCommentRequest request = new DeleteCommentRequest(commentId, pictextId, commentType);
        refreshRequest(request, callback);
    }

    /**
     * 刷新评论列表
     */
    public void refreshCommentList(long pictextId, long topicCommentId, int commentType, ActivityRequestCallback callback) {
        // topicCommentId is passed as the page number with 50 items per page, so a non-zero value
        // still goes out as load-more in loadCommentPage.
        loadCommentPage(pictextId, topicCommentId, 50, commentType, RequestType.Refresh, callback);
    }

    /**
     * 加载评论列表
     *
     * @param pictextId        图文id
     */
    public void loadCommentList(long pictextId, long pageNo, int commentType, RequestType requestType,
                                ActivityRequestCallback activityCallback) {
        loadCommentPage(pictextId, pageNo, 50, commentType, requestType, activityCallback);
    }

    public void loadCommentPage(long pictextId, long pageNo, int pageSize, int commentType, RequestType requestType,
                                ActivityRequestCallback activityCallback) {
        // pageNo becomes the request's startIndex, and the rank type is always 0.
        Request request = new GetCommentListRequest(pictextId, pageNo, pageSize, 0, commentType);
        // Examples: LoadMore with any pageNo uses loadMoreRequest, Refresh with pageNo 0 uses
        // refreshRequest, and Refresh with pageNo 3 also uses loadMoreRequest.
        if (requestType == RequestType.LoadMore) {
            loadMoreRequest(request, activityCallback);
        } else {
            if (pageNo == 0) { // 第一次拉取
                refreshRequest(request, activityCallback);
            } else { // 其它的按拉取更多来实现
                loadMoreRequest(request, activityCallback);
            }
        }
    }

    @Override
    protected void onRequestFailure(RequestType requestType, int requestId, Request request, ProtocolResponse response) {
        super.onRequestFailure(requestType, requestId, request, response);
        // The base handling runs first, then the callback gets the response's code and message.
        notifyError(request, response.getCode(), response.getMessage());
    }

    @Override
    protected void onRequestSuccess(RequestType requestType, int requestId, Request request, ProtocolResponse response) {
        super.onRequestSuccess(requestType, requestId, request, response);
        // 236, 237 and 238 are the numbers that PublishCommentRequest, DeleteCommentRequest and
        // GetCommentListRequest pass to their superclass constructors. Ids not listed here send no
        // result to the callback.
        switch (requestId) {
            case 801:
                // Results other than list pages carry Integer -1 as their extra.
                notifyResult(request, (TAddBulletCurtainRsp) response.getData(), Integer.valueOf(-1));
                break;

            case 238:
                TGetCommentListRsp getCommentListRsp = (TGetCommentListRsp) response.getData();
                if (request instanceof GetCommentListRequest) {
                    GetCommentListRequest getCommentListRequest = (GetCommentListRequest) request;
                    // The request's startIndex goes along as a Long extra so the callback can tell
                    // which page arrived. A request of another class gets no extra.
                    notifyResult(request, getCommentListRsp, Long.valueOf(getCommentListRequest.startIndex));
                } else {
                    notifyResult(request, getCommentListRsp);
                }

                break;
            case 236:
                notifyResult(request, (TPublishCommentRsp) response.getData(), Integer.valueOf(-1));
                break;

            case 237:
                // Delete results carry the request object itself instead of response data, in line
                // with DeleteCommentRequest returning null as its body class.
                notifyResult(request, request, Integer.valueOf(-1));
                break;

            case 3004:
            case 3007:
                notifyResult(request, request, Integer.valueOf(-1));
                break;
            default:
                break;
        }
    }
}
