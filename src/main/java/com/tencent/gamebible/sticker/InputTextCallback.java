package com.tencent.gamebible.sticker;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

/**
 * Result of the dirty-word check of the entered text: clean text is handed back, text with dirty
 * words (or a failed check) keeps the screen open.
 */
class InputTextCallback extends ActivityRequestCallback<Boolean> {
    final InputTextActivity activity;

    InputTextCallback(InputTextActivity activity, Finishable finishable) {
        super(finishable);
        this.activity = activity;
    }

    @Override
    protected void handleResult(int seqNo, RequestType type, Boolean hasDirtyWord, Object... extra) {
        activity.finishWithResult(hasDirtyWord == null || hasDirtyWord);
    }

    @Override
    protected void handleError(int seqNo, RequestType type, int errorCode, String errorMsg, Object... extra) {
        activity.finishWithResult(true);
    }
}
