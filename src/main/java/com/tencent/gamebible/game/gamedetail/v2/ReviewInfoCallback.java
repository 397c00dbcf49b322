/*
 * Handles the result of a request for a user's review of the game. It casts the result to
 * UserGameRRInfo and, only when the review text is non-empty, writes it into activity fields and
 * sets the activity's rating bar from the rate.
 */
package com.tencent.gamebible.game.gamedetail.v2;

import android.text.TextUtils;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.jce.GameBible.UserGameRRInfo;

class ReviewInfoCallback extends ActivityRequestCallback {
    final GameDetailV2Activity activity;

    ReviewInfoCallback(GameDetailV2Activity activity, Finishable finishable) {
        super(finishable);
        this.activity = activity;
    }

    @Override
    protected void handleResult(int sequence, RequestType type, Object result, Object[] extData) {
        onReviewLoaded(sequence, type, (UserGameRRInfo) result, extData);
    }

    protected void onReviewLoaded(int sequence, RequestType type, UserGameRRInfo result, Object... extData) {
        // A null result or an empty review leaves the activity untouched.
        if (result != null && !TextUtils.isEmpty(result.review)) {
            activity.gameName = result.review;
            activity.mRateingBar.setRating(result.rate);
        }
    }

    @Override
    protected void handleError(int sequence, RequestType type, int errorCode, String desc, Object... extData) {
    }
}
