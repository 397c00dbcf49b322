/*
 * Builds and sends each network request for one answer (page load, praise, report, forbid or
 * unforbid a user, delete, publish a comment, comment pages) and routes the replies by command
 * number. Every request goes through refreshRequest except loadMoreComments, which uses
 * loadMoreRequest, so callbacks can tell a first page from a later one by RequestType.
 * onRequestSuccess copies some reply fields into the public state fields before handing the reply
 * to dispatchResult; a failure for any command goes straight to dispatchError with the response
 * code and message.
 */
package com.tencent.gamebible.quora.answerdetail;

import com.tencent.component.event.EventCenter;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.BuiltRequest;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.jce.GameBible.TAtItem;
import com.tencent.gamebible.jce.GameBible.TDeleteTopicReq;
import com.tencent.gamebible.jce.GameBible.TGQAForbiddenUserReq;
import com.tencent.gamebible.jce.GameBible.TGQAInformAgainstReq;
import com.tencent.gamebible.jce.GameBible.TGetAnswerPageInfoReq;
import com.tencent.gamebible.jce.GameBible.TGetAnswerPageInfoRsp;
import com.tencent.gamebible.jce.GameBible.TGetTopicCommentListReq;
import com.tencent.gamebible.jce.GameBible.TGetTopicCommentListRsp;
import com.tencent.gamebible.jce.GameBible.TPraiseTopicReq;
import com.tencent.gamebible.jce.GameBible.TPublishTopicCommentReq;
import com.tencent.gamebible.jce.GameBible.TPublishTopicCommentRsp;

import java.util.ArrayList;

public class AnswerDetailRequest extends RequestManager {
    /**
     * Set from is_praise on each page load, and set true by PraiseCallback when a praise succeeds.
     */
    public boolean praised;
    /**
     * Set from praiser_number on each page load; PraiseCallback adds one when a praise succeeds.
     */
    public long praiserNumber;
    /**
     * Comment total from the last comment-list reply, bumped by one when a comment is published
     * successfully.
     */
    public long totalNumber;

    /**
     * Start index for the next comment page, taken from next_index of the last comment-list reply;
     * it starts at 0, and CommentListCallback treats a value above 0 as more to load.
     */
    long nextIndex = 0;
    long answerId;

    public AnswerDetailRequest(long answerId) {
        this.answerId = answerId;
    }

    public void requestAnswerPage(ActivityRequestCallback callback) {
        TGetAnswerPageInfoReq body = new TGetAnswerPageInfoReq();
        body.answer_id = answerId;
        // Sets TGetAnswerPageInfoRsp as the body class, which onRequestSuccess relies on when it
        // casts the reply for command 5554.
        BuiltRequest request = BuiltRequest.Builder.create(5554)
                .setBody(body)
                .setBodyClass(TGetAnswerPageInfoRsp.class)
                .build();
        refreshRequest(request, callback);
    }

    public void praiseAnswer(ActivityRequestCallback callback) {
        TPraiseTopicReq body = new TPraiseTopicReq();
        body.topic_id = answerId;
        body.number = 1;
        BuiltRequest request = BuiltRequest.Builder.create(3000)
                .setBody(body)
                .build();
        refreshRequest(request, callback);
    }

    public void reportAnswer(ActivityRequestCallback callback, String reason) {
        TGQAInformAgainstReq body = new TGQAInformAgainstReq();
        body.Id = answerId;
        body.type = 1;
        body.reason = reason;
        BuiltRequest request = BuiltRequest.Builder.create(5560)
                .setBody(body)
                .build();
        refreshRequest(request, callback);
    }

    public void forbidUser(long userId, ActivityRequestCallback callback) {
        TGQAForbiddenUserReq body = new TGQAForbiddenUserReq();
        body.uid = userId;
        // forbidUser and unforbidUser share command 5555 and the same body class; only the type
        // field differs, 0 here and 1 in unforbidUser.
        body.type = 0;
        BuiltRequest request = BuiltRequest.Builder.create(5555)
                .setBody(body)
                .build();
        refreshRequest(request, callback);
    }

    public void unforbidUser(long userId, ActivityRequestCallback callback) {
        TGQAForbiddenUserReq body = new TGQAForbiddenUserReq();
        body.uid = userId;
        body.type = 1;
        BuiltRequest request = BuiltRequest.Builder.create(5555)
                .setBody(body)
                .build();
        refreshRequest(request, callback);
    }

    public void deleteTopic(ActivityRequestCallback callback) {
        TDeleteTopicReq body = new TDeleteTopicReq();
        body.topic_id = answerId;
        BuiltRequest request = BuiltRequest.Builder.create(3009)
                .setBody(body)
                .build();
        refreshRequest(request, callback);
    }

    public void publishComment(String comment, ArrayList<TAtItem> atUsers, ActivityRequestCallback callback) {
        TPublishTopicCommentReq body = new TPublishTopicCommentReq();
        body.topic_id = answerId;
        body.content = comment;
        // The list is assigned to the body, not copied.
        body.at_list = atUsers;

        BuiltRequest request = BuiltRequest.Builder.create(3003)
                .setBody(body)
                .setBodyClass(TPublishTopicCommentRsp.class)
                .build();
        refreshRequest(request, callback);
    }

    public void loadFirstCommentPage(ActivityRequestCallback callback) {
        // The first page always starts at index 0 with 10 items, regardless of nextIndex.
        BuiltRequest request = buildCommentListRequest(10, 0);
        refreshRequest(request, callback);
    }

    public void loadMoreComments(ActivityRequestCallback callback) {
        // Later pages resume from nextIndex as stored by the last comment-list reply; before any
        // reply has arrived this starts from 0 again.
        BuiltRequest request = buildCommentListRequest(10, nextIndex);
        loadMoreRequest(request, callback);
    }

    /**
     * Shared by both comment-page loaders, and public, so callers can build the request without
     * sending it.
     */
    public BuiltRequest buildCommentListRequest(int pageSize, long startIndex) {
        TGetTopicCommentListReq body = new TGetTopicCommentListReq();
        body.topic_id = answerId;
        body.page_size = pageSize;
        body.start_index = startIndex;

        return BuiltRequest.Builder.create(3005)
                .setBodyClass(TGetTopicCommentListRsp.class)
                .setBody(body)
                .build();
    }

    @Override
    protected void onRequestSuccess(RequestType requestType, int command, Request request, ProtocolResponse response) {
        // The base handler runs first, then the reply is dispatched per command; commands not
        // listed in the switch are never dispatched.
        super.onRequestSuccess(requestType, command, request, response);

        switch (command) {
            case 5554: {
                // The praise state is saved before dispatch, so callbacks that read praiserNumber
                // or praised already see the new values.
                TGetAnswerPageInfoRsp rsp = (TGetAnswerPageInfoRsp) response.getData();
                praiserNumber = rsp.praiser_number;
                praised = rsp.is_praise;

                dispatchResult(command, request, rsp);
                break;
            }

            // Report, forbid, unforbid and delete replies are passed on unchanged.
            case 5560:
            case 5555:
            case 3009:
                dispatchResult(command, request, response.getData());
                break;

            case 3005: {
                TGetTopicCommentListRsp rsp = (TGetTopicCommentListRsp) response.getData();
                // Paging state is updated before dispatch because CommentListCallback reads
                // nextIndex to decide whether more pages remain.
                nextIndex = rsp.next_index;
                totalNumber = rsp.total_number;
                dispatchResult(command, request, response.getData());
                break;
            }

            case 3003: {
                dispatchResult(command, request, response.getData());
                break;
            }

            case 3000:
                // A praise success is also posted on ANSWER_FEED_PRAISE with the answer id for any
                // observers of that channel, before the callback runs.
                EventCenter.getInstance().post("ANSWER_FEED_PRAISE", 1, Long.valueOf(answerId));
                dispatchResult(command, request, response.getData());
                break;
        }
    }

    @Override
    protected void onRequestFailure(RequestType requestType, int command, Request request, ProtocolResponse response) {
        // Every failure, whatever the command, reaches the callback with the server code and
        // message; the base failure handler is not called.
        dispatchError(command, request, response.getCode(), response.getMessage());
    }
}
