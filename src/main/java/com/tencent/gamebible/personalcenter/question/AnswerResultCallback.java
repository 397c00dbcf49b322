/*
 * Routes server responses for the answer-result screen into its activity. For command 5003 the
 * data is a TGetQASummarizePageRsp that fills the summary. For 5007 it is the list of wrong
 * questions, and 5009 starts a reload of the summary. Results are written straight into the
 * activity's fields, its questions list, its adapter and its channel header, so these are state
 * shared between the two classes. When 5003 fails, a dialog is shown whose button finishes the
 * activity.
 */
package com.tencent.gamebible.personalcenter.question;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.dialog.MessageDialog;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.jce.GameBible.TGetQASummarizePageRsp;
import com.tencent.gamebible.jce.GameBible.TQuestion;
import com.tencent.gamebible.login.LoginManager;

import java.util.ArrayList;
import java.util.Collection;

import unnamed.AccessReportManager;
import unnamed.ConditionalLog;
import unnamed.MedalManager;

class AnswerResultCallback extends ActivityRequestCallback {

    /**
     * Target of every update below; ExitDialogClickListener also reaches it through this field to
     * finish the screen.
     */
    final AnswerResultActivity activity;

    AnswerResultCallback(AnswerResultActivity activity, Finishable owner) {
        super(owner);
        this.activity = activity;
    }

    @Override
    protected void handleError(int cmd, RequestType requestType, int resultCode, String resultMsg,
            Object... args) {
        super.handleError(cmd, requestType, resultCode, resultMsg, args);
        switch (cmd) {
            case 5003:
                // A result code of -1 replaces the server's message with a string resource; any
                // other code shows resultMsg as given.
                String msg = resultCode == -1 ? this.activity.getString(R.string.ng) : resultMsg;
                MessageDialog.Builder builder = new MessageDialog.Builder(this.activity);
                builder.setMessage(msg);
                // The positive button finishes the activity through ExitDialogClickListener, so
                // dismissing this error leaves the screen.
                builder.setPositiveButton(this.activity.getString(R.string.ue),
                        new ExitDialogClickListener(this));
                builder.show();
                // The drawer still follows the questions already held, so wrong questions loaded
                // by an earlier 5007 stay reachable even when the summary request fails.
                if (!this.activity.questions.isEmpty()) {
                    this.activity.showDrawer();
                } else {
                    this.activity.hideDrawer();
                }
                break;
        }
    }

    @Override

    protected void handleResult(int cmd, RequestType requestType, Object data, Object... args) {
        ConditionalLog.verbose(AnswerResultActivity.TAG,
                "request success>>cmd>>" + cmd);
        switch (cmd) {
            case 5003:
                TGetQASummarizePageRsp rsp = (TGetQASummarizePageRsp) data;
                // A null response is ignored and the summary is left as it was.
                if (rsp != null) {
                    this.activity.shareTitle = rsp.shareUrl;
                    this.activity.shareImageUrl = rsp.shareDesc;
                    this.activity.shareContent = rsp.shareTitle;
                    this.activity.showSummary(rsp);
                    // Only a score of exactly 100 shows the medal dialog, and only after the
                    // summary has been drawn.
                    if (rsp.score == 100) {
                        MedalManager.getInstance().showMedalDialog((Context) this.activity);
                    }
                }
                break;
            case 5007:
                if (data != null) {
                    ArrayList<TQuestion> list = (ArrayList) data;
                    // The list is replaced rather than appended to, so a repeated 5007 response
                    // does not duplicate questions.
                    this.activity.questions.clear();
                    this.activity.questions.addAll(list);
                    if (!this.activity.questions.isEmpty()) {
                        this.activity.showDrawer();
                        // The exposure event carries the first question's id; it is sent only when
                        // the list is non-empty, which also keeps get(0) in range.
                        AccessReportManager.getBeaconReporter().reportCustomEventProps("QA", "QA_Wrong_Answer_page_exposure", AccessReportManager.PropertiesBuilder.create().addString("account_id", String.valueOf(LoginManager.getInstance().getCurrentUserId())).addString("question_id", String.valueOf(this.activity.questions.get(0).iQuestionId)).build());
                    } else {
                        this.activity.hideDrawer();
                    }
                    // The adapter may not exist yet; in that case only the activity's list is
                    // updated here.
                    if (this.activity.adapter != null) {
                        this.activity.adapter.clear();
                        this.activity.adapter.addAll((Collection) this.activity.questions);
                        this.activity.adapter.notifyDataChanged();
                    }
                    // currentPosition must be a valid index into the new list, or each get below
                    // throws IndexOutOfBoundsException.
                    if (this.activity.channelNameView != null && this.activity.questions != null
                            && !this.activity.questions.isEmpty()) {
                        if (!TextUtils.isEmpty(this.activity.questions
                                .get(this.activity.currentPosition).sPindaoName)) {
                            this.activity.channelNameView
                                    .setText(this.activity.questions
                                            .get(this.activity.currentPosition).sPindaoName);
                            // parseLong throws NumberFormatException when sPindaoId is not a
                            // decimal long, which ends this handler before the icon and layout
                            // steps.
                            this.activity.channelId = Long
                                    .parseLong(this.activity.questions
                                            .get(this.activity.currentPosition).sPindaoId);
                            this.activity.channelName = this.activity.questions
                                    .get(this.activity.currentPosition).sPindaoName;
                            this.activity.channelIcon = this.activity.questions
                                    .get(this.activity.currentPosition).sPindaoIcon;
                        } else {
                            // When the question has no channel name, the header falls back to the
                            // name the activity already holds.
                            this.activity.channelNameView.setText(this.activity.channelName);
                        }
                        if (!TextUtils.isEmpty(this.activity.questions
                                .get(this.activity.currentPosition).sPindaoIcon)) {
                            this.activity.channelIconView
                                    .setImageUrl(this.activity.questions
                                            .get(this.activity.currentPosition).sPindaoIcon);
                        } else {
                            this.activity.channelIconView
                                    .setImageUrl(this.activity.channelIcon);
                        }
                        // The header is shown only when both name and icon are non-empty, whether
                        // they came from the current question or from the activity's earlier
                        // values.
                        if (!TextUtils.isEmpty(this.activity.channelName)
                                && !TextUtils.isEmpty(this.activity.channelIcon)) {
                            this.activity.channelLayout.setVisibility(View.VISIBLE);
                        } else {
                            this.activity.channelLayout.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            case 5009:
                // Reloads the summary page for the activity's date and type. The result comes
                // back through dataCallback, not this callback.
                if (this.activity.answerQuestionManager != null) {
                    this.activity.answerQuestionManager.loadSummaryPage(this.activity.date,
                            this.activity.type, this.activity.dataCallback);
                }
                break;
        }
    }
}
