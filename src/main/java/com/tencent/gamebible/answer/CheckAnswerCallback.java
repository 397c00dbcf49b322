/*
 * Handles the quiz status reply started by AnswerNavigator. It first dismisses the loading
 * indicator shown there. It then opens the result screen when the server says the quiz was taken,
 * or otherwise the quiz home screen with its cover image and rules. Errors only dismiss loading
 * and show the server message as a toast.
 */
package com.tencent.gamebible.answer;

import android.content.Context;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.app.base.CommonControlActivity;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.jce.GameBible.TCheckIfUserDoQuiaRsp;
import com.tencent.gamebible.personalcenter.question.AnswerResultActivity;

final class CheckAnswerCallback extends ActivityRequestCallback {
        final Context context;

        CheckAnswerCallback(Finishable fragment, Context context) {
            super(fragment);
            this.context = context;
        }

        @Override
        protected void handleResult(int seqNo, RequestType requestType, Object result, Object[] extra) {
            // Unchecked cast: a reply body of any other type throws ClassCastException here.
            onCheckResult(seqNo, requestType, (TCheckIfUserDoQuiaRsp)result, extra);
        }

        protected void onCheckResult(int i, RequestType requestType, TCheckIfUserDoQuiaRsp rsp, Object... remark) {
            if (context instanceof CommonControlActivity) {
                ((CommonControlActivity) context).dismissLoading();
            }

            try {
                // bRet true means the quiz was already taken; the result screen gets the reply's
                // date and a fixed 0.
                if (rsp.bRet) {
                    AnswerResultActivity.start(context, rsp.sDate, 0);
                }
                else {
                    AnswerNavigator.startAnswerHome(context, rsp.sPicUrl, rsp.vecRule);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        protected void handleError(int seqNo, RequestType requestType, int errorCode, String message, Object... remark) {
            // The toast appears only when context is a CommonControlActivity; for any other
            // context the error passes silently.
            if (context instanceof CommonControlActivity) {
                ((CommonControlActivity) context).dismissLoading();
                DisplayUtils.showToast(message);
            }

        }


    }
