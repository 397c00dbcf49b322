/*
 * Result handler for follow and unfollow requests: it writes the new state into the activity's
 * answerInfo.isPublic, passes that state to the answer adapter and redraws the bottom bar.
 */
package com.tencent.gamebible.quora.ask.questiondetail;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

class FollowCallback extends ActivityRequestCallback {
  final QuestionDetailActivity activity;

  FollowCallback(QuestionDetailActivity activity, Finishable finishable) {
    super(finishable);
    this.activity = activity;
  }

  @Override
  protected void handleResult(int requestType, RequestType actionType, Object data,
      Object... extras) {
    // For follow requests the model passes the request object itself as the result, so data is
    // cast back to FollowQuestionRequest to read which action was sent.
    handleFollowResult(requestType, actionType, (FollowQuestionRequest) data, extras);
  }

  protected void handleFollowResult(int requestType, RequestType actionType,
      FollowQuestionRequest request, Object... extras) {
    if (request != null) {
      // actionType 1 marks a follow and sets isPublic; any other value, such as 2, clears it. If
      // answerInfo is null the state is not stored, but the bottom bar is still refreshed.
      if (request.actionType == 1) {
        if (activity.answerInfo != null) {
          activity.answerInfo.isPublic = true;
        }
      } else {
        if (activity.answerInfo != null) {
          activity.answerInfo.isPublic = false;
        }
      }
      if (activity.answerAdapter != null && activity.answerInfo != null) {
        activity.answerAdapter.setHasNewAnswer(activity.answerInfo.isPublic);
      }
      activity.refreshBottomView();
    }
  }

  @Override
  protected void handleError(int requestType, RequestType actionType, int errCode, String errMsg,
      Object... extras) {
    super.handleError(requestType, actionType, errCode, errMsg, extras);
    DisplayUtils.showToast(errMsg);
  }
}
