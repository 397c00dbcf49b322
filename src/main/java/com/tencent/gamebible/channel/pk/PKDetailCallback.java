/*
 * Receives PKDetailRequest results for the PK page. A detail response is shown by the controller,
 * and the task list then tries to show its guide popup. Errors go to the base class handling.
 */
package com.tencent.gamebible.channel.pk;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

class PKDetailCallback extends ActivityRequestCallback {
    final ChannelPKViewController controller;
    PKDetailCallback(ChannelPKViewController controller, Finishable activity) {
        super(activity);
        this.controller = controller;
    }

    @Override
    protected void handleResult(int cmd, RequestType resource, Object data, Object... params) {
        switch (cmd) {
            // 5254 is the detail command, and PKDetailRequest dispatches a parsed PKDetailInfo for
            // it, so the cast matches. Other commands are ignored.
            case 5254:
                controller.showPKDetail((PKDetailInfo) data);
                controller.mPKTaskView.scrollToLastTask();
                break;
        }
    }

    @Override
    protected void handleError(int cmd, RequestType resource, int code, String msg, Object... params) {
        super.handleError(cmd, resource, code, msg, params);
    }
}
