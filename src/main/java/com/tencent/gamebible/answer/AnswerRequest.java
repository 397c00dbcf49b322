/*
 * Client for the quiz protocol. Each public method builds a request for one command id (5004
 * entry, 5005 questions, 5006 submit, 5008 status) and hands it, with its callback, to the
 * RequestManager base. Replies come back through onRequestSuccess, which switches on the same id
 * to unpack the body. Any exception while unpacking is rerouted to onRequestFailure, so the
 * callback gets an error instead. Fetching questions also stores the session date and the
 * per-question time limit, which later submissions read, so questions should be fetched before
 * answers are submitted.
 */
package com.tencent.gamebible.answer;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.BuiltRequest;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.jce.GameBible.TCheckIfUserDoQuiaRsp;
import com.tencent.gamebible.jce.GameBible.TGetQAEntryRsp;
import com.tencent.gamebible.jce.GameBible.TGetQuestionsRsp;
import com.tencent.gamebible.jce.GameBible.TSubmitAnswerReq;
import com.tencent.gamebible.jce.GameBible.TSubmitAnswerRsp;
import com.tencent.gamebible.login.LoginManager;

import java.util.List;

import unnamed.AccessReportManager;

public class AnswerRequest extends RequestManager {

    public AnswerRequest() {

    }

    /**
     * Session date from the last questions reply. It is sent back with every submission and is
     * null until a questions fetch succeeds.
     */
    String sDate;
    /**
     * Seconds allowed per question; stays 10 until a questions reply overwrites it.
     */
    int answerTime = 10;

    public void fetchQuestions(ActivityRequestCallback<List<Question>> callback) {

        Request request = BuiltRequest.Builder.create(5005)
                .setBodyClass(TGetQuestionsRsp.class)
                .build();
        refreshRequest(request, callback);
    }

    public void submitAnswer(int questionId, String answer, int cost, ActivityRequestCallback<TSubmitAnswerRsp> callback) {
        // Time cost is clamped to at least one second, so a cost of 0 or -3 is sent as 1.
        if (cost <= 0) {
            cost = 1;
        }


        TSubmitAnswerReq body = new TSubmitAnswerReq();
        body.iQuestionId = questionId;
        body.sAnswer = answer;
        body.iTimeCost = cost;
        body.sDate = sDate;

        Request request = BuiltRequest.Builder.create(5006)
                .setBodyClass(TSubmitAnswerRsp.class)
                .setBody(body)
                .build();
        refreshRequest(request, callback);
    }

    public void checkQuizStatus(ActivityRequestCallback<TCheckIfUserDoQuiaRsp> callback) {

        Request request = BuiltRequest.Builder.create(5008)
                .setBodyClass(TCheckIfUserDoQuiaRsp.class)
                .build();
        refreshRequest(request, callback);
    }

    public void fetchEntry(ActivityRequestCallback callback) {
        Request request = BuiltRequest.Builder.create(5004)
                .setBodyClass(TGetQAEntryRsp.class)
                .build();

        refreshRequest(request, callback);

    }

    @Override
    protected void onRequestSuccess(RequestType requestType, int i, Request request, ProtocolResponse protocolResponse) {
        // i is the command id the request was built with, so each case must match the id passed to
        // the builder above.
        switch (i) {
            // entry
            case 5004: {
                try {
                    // A missing body gives a null schema rather than an error, so the entry
                    // callback must accept null.
                    String schema = null;
                    if (protocolResponse != null && protocolResponse.getData() != null) {
                        schema = ((TGetQAEntryRsp)protocolResponse.getData()).schema;
                    }


                    dispatchResult(i, request, schema);
                }
                catch (Exception e) {
                    onRequestFailure(requestType, i, request, protocolResponse);
                }
            }
            break;
            // quiz status
            case 5008: {
                try {
                    // A null response throws here and is turned into an error with code 0 and no
                    // message.
                    notifyResult(request, protocolResponse.getData());
                } catch (Exception e) {
                    onRequestFailure(requestType, i, request, protocolResponse);
                }
            }
            break;

            // questions
            case 5005: {
                try {
                    TGetQuestionsRsp rsp = (TGetQuestionsRsp) protocolResponse.getData();
                    // These fields are set before the conversion below, so they keep the new
                    // values even if converting the questions then fails.
                    this.sDate = rsp.sDate;
                    this.answerTime = rsp.iAnswerTime;

                    // A null question list or choice map throws inside the conversion and ends in
                    // onRequestFailure.
                    notifyResult(request, Question.fromQuestions(rsp.vecData));

                } catch (Exception e) {
                    onRequestFailure(requestType, i, request, protocolResponse);
                }

            }
            break;

            // submit answer
            case 5006: {
                try {
                    notifyResult(request, (TSubmitAnswerRsp) protocolResponse.getData());
                } catch (Exception e) {
                    onRequestFailure(requestType, i, request, protocolResponse);
                }
            }
        }
    }

    @Override
    protected void onRequestFailure(RequestType requestType, int i, Request request, ProtocolResponse protocolResponse) {
        // Without a response there is no server code, so the error is dispatched with code 0 and a
        // null message.
        if (protocolResponse == null) {
            dispatchError(i, request, 0, null);
        }
        else {

            dispatchError(i, request, protocolResponse.getCode(), protocolResponse.getMessage());
        }
    }


    /**
     * Sends quiz analytics events through AccessReportManager's reporter, each tagged with the
     * current user id and topicId.
     */
    public static class AnswerStatistics {
        /**
         * Sent as the topic id in every event; the constructor leaves it at "0".
         */
        String topicId = "0";

        public AnswerStatistics(String topicId) {

        }

        /**
         * seconds is the time spent on one question; SubmitAnswerCallback derives it from the
         * countdown.
         */
        public void reportDuration(int questionId, int seconds) {
            AccessReportManager.getBeaconReporter().reportCustomEventProps(
                    "QA",
                    "QA_Answer_duration",
                    AccessReportManager.PropertiesBuilder.create()
                            .addLong("account_id", LoginManager.getInstance().getCurrentUserId())
                            .addString("QA_Topic_ID", topicId)
                            .addInt("question_id", questionId)
                            .addInt("answer_dutioan", seconds)
                            .build());


        }

        public void reportCompletion() {
            AccessReportManager.getBeaconReporter().reportCustomEventProps(
                    "QA",
                    "QA_Answer_completion",
                    AccessReportManager.PropertiesBuilder.create()
                            .addLong("account_id", LoginManager.getInstance().getCurrentUserId())
                            .addString("QA_Topic_ID", topicId)
                            .build());


        }

        /**
         * Sends the raw counts rather than a ratio; 7 correct of 10 goes out as 7 and 10.
         */
        public void reportCorrectRatio(int correct, int total) {
            AccessReportManager.getBeaconReporter().reportCustomEventProps(
                    "QA",
                    "QA_Answer_correct_ratio",
                    AccessReportManager.PropertiesBuilder.create()
                            .addLong("account_id", LoginManager.getInstance().getCurrentUserId())
                            .addString("QA_Topic_ID", topicId)
                            .addInt("correct_answer_count", correct)
                            .addInt("all_question_count", total)
                            .build());
        }
    }
}
