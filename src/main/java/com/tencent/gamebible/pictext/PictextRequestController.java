/*
 * Sends pictext delete, comment-report and comment-action requests through the RequestManager base
 * and turns their outcomes into callbacks and events. Each public method wraps its arguments in a
 * request object and hands it, with the caller's callback, to a base-class queueing method. On
 * success every request first gets a plain notifyResult. A delete request (command 242) also posts
 * a DeleteSuccessEvent on the main thread through PostDeleteEventTask. Failures forward the
 * server's code and message to notifyError.
 */
package com.tencent.gamebible.pictext;

import android.os.Handler;
import android.os.Looper;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.jce.GameBible.TDeletePictextReq;
import com.tencent.gamebible.jce.GameBible.TReportContentReq;

import unnamed.ConditionalLog;
import unnamed.DeleteCommentRequest;

/**
 * 建议不要使用这个类发送请求了
 */
@Deprecated
public class PictextRequestController extends RequestManager {
    static final String LOG_TAG = PictextRequestController.class.getSimpleName();

    /**
     * Bound to the main looper, so delete-success events reach receivers on the UI thread whatever
     * thread the success callback runs on.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Deprecated
    public void deletePictext(long pictextId, ActivityRequestCallback cb) {
        ConditionalLog.debug(LOG_TAG, "deletePictsext:" + pictextId);

        deleteRequest(new DeletePictextRequest(pictextId), cb);
    }

    @Deprecated
    public void reportComment(long pictextId, String reason, long commentId, int type, ActivityRequestCallback cb) {
        ConditionalLog.debug(LOG_TAG, "reportComment:" + pictextId + ", " + reason + " , " + commentId + " , " + type);

        updateRequest(new ReportCommentRequest(pictextId, reason, commentId, type), cb);
    }

    @Deprecated
    public void sendCommentAction(long pictextId, long commentId, int actionType, ActivityRequestCallback cb) {
        refreshRequest(new DeleteCommentRequest(pictextId, commentId, actionType), cb);
    }

    @Override
    protected void onRequestSuccess(RequestType requestType, int cmdId, Request request, ProtocolResponse response) {
        ConditionalLog.debug(LOG_TAG, "onRequestSuccess:" + cmdId + ", " + request + ", " + response);

        // This runs for a success of any command; the switch below only adds side effects for
        // specific commands.
        notifyResult(request, null, (Object[]) null);

        switch (cmdId) {
        // 删除
        case 242:
            // The instanceof check stops another request that shares command 242 from being cast,
            // since only DeletePictextRequest carries the id the event needs.
            if (request instanceof DeletePictextRequest) {
                long pictextId = ((DeletePictextRequest) request).getPictextId();
                notifyDeleteSuccess(pictextId);
            }
            break;
        }
    }

    @Override
    protected void onRequestFailure(RequestType requestType, int cmdId, Request request, ProtocolResponse response) {
        // response is dereferenced here and on the next call, so the failure path needs a non-null
        // ProtocolResponse.
        ConditionalLog.debug(LOG_TAG, "onRequestFailed: requestTyep:" + requestType + ", cmdId:" + cmdId
                + ", resultCode:" + response.getCode() + ", resultMsg:" + response.getMessage());

        notifyError(request, response.getCode(), response.getMessage());
    }

    private void notifyDeleteSuccess(long pictextId) {
        ConditionalLog.debug(LOG_TAG, "sendDeleteSuccessEvent:" + pictextId);

        // Posting puts the event on the main looper's queue, so it is delivered after the current
        // success callback returns.
        mainHandler.post(new PostDeleteEventTask(this, pictextId));
    }

    private static class DeletePictextRequest extends JceRequest {

        private final long pictextId;

        public DeletePictextRequest(long pictextId) {
            // 242 is the command id that onRequestSuccess matches to recognise a finished delete.
            super(242);
            this.pictextId = pictextId;
        }

        public long getPictextId() {
            return pictextId;
        }

        @Override
        protected Class<? extends JceStruct> getBodyClass() {
            return null;
        }

        @Override
        protected JceStruct getBody() {
            TDeletePictextReq deletePictextReq = new TDeletePictextReq();
            deletePictextReq.pictext_id = pictextId;
            return deletePictextReq;
        }
    }

    public static class DeleteSuccessEvent {

        public DeleteSuccessEvent(long pictextId) {
            this.pictextId = pictextId;
        }

        public final long pictextId;
    }

    public static class ReportCommentRequest extends JceRequest {

        private final int type;
        private final long commentId;
        private final long pictextId;
        private final String reason;

        public ReportCommentRequest(long pictextId, String reason, long id, int type) {
            // 257 is the report command; onRequestSuccess has no case for it, so a report only
            // gets the generic success notification.
            super(257);
            this.pictextId = pictextId;
            this.reason = reason;
            this.commentId = id;
            this.type = type;
        }

        @Override
        protected Class<? extends JceStruct> getBodyClass() {
            return null;
        }

        @Override
        protected JceStruct getBody() {
            TReportContentReq report = new TReportContentReq();
            report.reason = reason;

            // Type 0 reports the pictext itself, with id set to the pictext and pid to 0. Any
            // other type reports a comment: id is the comment and pid its pictext. For example,
            // type 1, pictext 10 and comment 55 give id 55 and pid 10.
            if (type == 0) {
                report.id = pictextId;
                report.pid = 0;
            } else {
                report.id = commentId;
                report.pid = pictextId;
            }
            report.type = type;

            return report;
        }
    }
}
