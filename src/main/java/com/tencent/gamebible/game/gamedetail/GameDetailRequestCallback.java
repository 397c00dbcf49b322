/*
 * Receives the reply to the game detail request and either binds the returned game info into
 * GameDocActivity or shows the error text as a toast. Both paths act only for request type 219 and
 * only while the activity is not finishing, so replies that arrive after the screen closes are
 * dropped.
 */
package com.tencent.gamebible.game.gamedetail;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.game.gamedetail.data.GameDetailData;

class GameDetailRequestCallback extends ActivityRequestCallback {

    final GameDocActivity activity;

    GameDetailRequestCallback(GameDocActivity activity, Finishable host) {
        super(host);
        this.activity = activity;
    }

    @Override
    protected void handleResult(int type, RequestType requestType, Object data, Object... params) {
        onGameDetailLoaded(type, requestType, (GameDetailData) data,
                params);
    }

    protected void onGameDetailLoaded(int tag, com.tencent.gamebible.core.base.RequestType requestType, GameDetailData data,
                                      Object... options) {
        if (!activity.isFinishing()) {
            switch (tag) {
                case 219:
                    // A successful reply with null data leaves the screen unchanged.
                    if (null != data) {
                        activity.bindGameInfo(data.gameAllInfo);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void handleError(int type, RequestType requestType, int errorCode, String errorInfo,
                               Object... options) {
        if (!activity.isFinishing()) {
            switch (type) {
                case 219:
                    // The error text is shown as it came; other request types fail without any
                    // message.
                    activity.showToast(errorInfo);
                    break;
                default:
                    break;
            }
        }
    }
}
