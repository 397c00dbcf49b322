/*
 * Builds the topic detail requests and turns their responses into callback results. Each public
 * method wraps one request object and hands it to RequestManager through addRequest,
 * refreshRequest, loadMoreRequest or updateRequest, which decide the RequestType the callback
 * later sees. onRequestSuccess switches on the request code, unpacks the typed response and calls
 * dispatchResult. Every failure goes to notifyError with the response's code and message.
 */
package com.tencent.gamebible.channel.detail;

import com.tencent.component.event.EventCenter;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.global.bean.topic.Topic;
import com.tencent.gamebible.jce.GameBible.TAtItem;
import com.tencent.gamebible.jce.GameBible.TGetTopicCommentListRsp;
import com.tencent.gamebible.jce.GameBible.TGetTopicInfoRsp;
import com.tencent.gamebible.jce.GameBible.TPublishTopicCommentRsp;
import com.tencent.gamebible.jce.GameBible.TPublishTopicSubreplyRsp;

import java.util.ArrayList;

import unnamed.DeleteTopicCommentRequest;
import unnamed.DeleteTopicSubreplyRequest;
import unnamed.PublishTopicCommentRequest;
import unnamed.PublishTopicSubreplyRequest;
import unnamed.TopicCommentListRequest;
import unnamed.TopicInfoRequest;

/**
 * 话题详情页面请求
 */
public class TopicDetailRequests extends RequestManager {

    /**
     * 话题详情
     */
    public void requestTopicInfo(long topicId, ActivityRequestCallback callback) {
        addRequest(new TopicInfoRequest(topicId), callback);
    }

    /**
     * 评论列表，每页20条
     */
    public void requestCommentsDefault(long topicId, long pos, int rankType, ActivityRequestCallback callback) {
        // Uses a fixed page size of 20 items, starting at pos.
        requestCommentsPaged(topicId, pos, rankType, 20, callback);
    }

    public void requestCommentsPaged(long topicId, long pos, int rankType, int count, ActivityRequestCallback callback) {
        // Sent as a refresh; requestRepliesPaged builds the same request class but sends it as a
        // load-more, so the two differ only in RequestType.
        refreshRequest(new TopicCommentListRequest(topicId, pos, count, rankType), callback);
    }

    public void requestRepliesPaged(long topicId, long pos, int rankType, int count, ActivityRequestCallback callback) {
        loadMoreRequest(new TopicCommentListRequest(topicId, pos, count, rankType), callback);
    }

    public void requestRepliesDefault(long topicId, long pos, int rankType, ActivityRequestCallback callback) {
        requestRepliesPaged(topicId, pos, rankType, 20, callback);
    }

    public void publishComment(long topicId, String comment, ArrayList<TAtItem> list, ActivityRequestCallback callback) {
        updateRequest(new PublishTopicCommentRequest(topicId, comment, list), callback);
    }

    public void publishCommentWithPosition(long topicId, String comment, int playIndex,
                                           int commentPos, ArrayList<TAtItem> list,
                                           ActivityRequestCallback callback) {
        // Uses the same request class as publishComment, with the play index and comment position
        // added.
        updateRequest(new PublishTopicCommentRequest(topicId, comment, playIndex, commentPos , list), callback);
    }

    public void publishSubReply(long topicId, long commentId, long toUid, long toTid, int item, int pos,
                                String content, ArrayList<TAtItem> list, ActivityRequestCallback callback) {
        updateRequest(new PublishTopicSubreplyRequest(topicId, commentId, toUid, toTid, item, pos, content, list), callback);
    }

    public void publishPictextComment(long topicId, long topicCommentId,int ansC1, int commentC2, ActivityRequestCallback callback) {
        // Sends a DeleteTopicCommentRequest; onRequestSuccess handles this class only under code
        // 3004, where it checks for it.
        updateRequest(new DeleteTopicCommentRequest(topicId, topicCommentId,ansC1,commentC2), callback);
    }

    public void publishPictextSubReply(long replyId, long topicId, long parentTopicId, int ansC2, int commentC2, ActivityRequestCallback callback) {
        updateRequest(new DeleteTopicSubreplyRequest(replyId, topicId, parentTopicId, ansC2, commentC2), callback);
    }

    @Override
    protected void onRequestSuccess(RequestType requestType, int reqCode, Request request, ProtocolResponse rsp) {
        // Codes not listed here dispatch nothing, so their callbacks receive no result.
        switch (reqCode){
            case 3003:
                TPublishTopicCommentRsp commentRsp = (TPublishTopicCommentRsp) rsp.getData();
                // A null payload is dropped silently, leaving the callback with neither a result
                // nor an error.
                if (commentRsp != null) {
                    dispatchResult(reqCode, request, commentRsp);
                }
                break;
            case 3006:
                TPublishTopicSubreplyRsp subreplyRsp = (TPublishTopicSubreplyRsp) rsp.getData();
                if (subreplyRsp != null) {
                    // The request is passed again as an extra, so the callback can read the
                    // request's fields alongside the response.
                    dispatchResult(reqCode, request, subreplyRsp, request);
                }
                break;
            case 3005://评论列表
                TGetTopicCommentListRsp listRsp = (TGetTopicCommentListRsp) rsp.getData();
                if (listRsp != null) {
                    dispatchResult(reqCode, request, listRsp);
                }
                break;
            case 3010://详情页面主内容
                TGetTopicInfoRsp infoRsp = (TGetTopicInfoRsp) rsp.getData();
                // Both the response and its topic_detail must be present; the callback receives a
                // Topic built from the detail and the role info rather than the raw response.
                if (infoRsp != null && infoRsp.topic_detail != null) {
                    dispatchResult(reqCode, request, Topic.fromTopicInfoWithRole(infoRsp.topic_detail, infoRsp.pindao_role_info));
                }
                break;
            case 3004:
                if(request instanceof DeleteTopicCommentRequest){
                    // The request itself is the result, because the response payload is not read
                    // for this code; the event then carries 2, the comment id and the topic id.
                    dispatchResult(reqCode,request,request);
                    long topicid = ((DeleteTopicCommentRequest) request).commentId;
                    long Uid = ((DeleteTopicCommentRequest) request).topicId;
                    EventCenter.getInstance().post("pictext_comment_pub",2,Long.valueOf(topicid),Long.valueOf(Uid));
                }
                break;
            case 3007:
                if(request instanceof DeleteTopicSubreplyRequest){
                    // Same handling as 3004, for DeleteTopicSubreplyRequest; requests of other
                    // classes under this code are ignored.
                    dispatchResult(reqCode,request,request);
                    long commentId = ((DeleteTopicSubreplyRequest) request).commentId;
                    long topicId = ((DeleteTopicSubreplyRequest) request).topicId;
                    EventCenter.getInstance().post("pictext_comment_pub",2,Long.valueOf(commentId),Long.valueOf(topicId));
                }
                break;
        }
    }

    @Override
    protected void onRequestFailure(RequestType requestType, int reqCode, Request request, ProtocolResponse rsp) {
        // Failures of every code and request type take this path.
        notifyError(request, rsp.getCode(), rsp.getMessage());
    }
}
