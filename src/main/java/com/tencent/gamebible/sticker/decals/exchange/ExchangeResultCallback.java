/*
 * Carries exchange results back to the button. On success it posts initView to the button's
 * message queue and reports success; on error it reports failure. Both paths do nothing once the
 * button reports finishing, that is, after it is detached.
 */
package com.tencent.gamebible.sticker.decals.exchange;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

class ExchangeResultCallback extends ActivityRequestCallback<Integer> {
    final DecalsExchangeBtn button;

    ExchangeResultCallback(DecalsExchangeBtn btn, Finishable finishable) {
        super(finishable);
        button = btn;
    }

    @Override
    protected void handleResult(int cmd, RequestType requestType, Integer data, Object... attach) {
        // Success handling is delegated to onExchangeSucceeded.
        onExchangeSucceeded(cmd, requestType, data, attach);
    }

    protected void onExchangeSucceeded(
            int cmd, RequestType type, Integer data, Object... attach) {
        if (!button.isFinishing()) {
            // Posted through the view, so initView runs on the UI thread.
            button.post(new ExchangeSuccessRunnable(this));
            button.reportExchangeResult(true);
        }
    }

    @Override
    protected void handleError(int cmd, RequestType requestType, int errCode, String errInfo, Object... attach) {
        if (!button.isFinishing()) {
            button.reportExchangeResult(false);
        }
    }
}
