/*
 * Handles the server answer for today's recommended game. Success stores the result as gameInfo,
 * where null hides the card, redraws the card and ends the refresh as successful. An error leaves
 * the current card and ends the refresh as failed.
 */
package unnamed;

import com.tencent.gamebible.channel.recommond.data.DailyRecGameInfo;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

class DailyRecRequestCallback extends ActivityRequestCallback {
    final DailyRecController controller;

    DailyRecRequestCallback(DailyRecController controller, Finishable f) {
        super(f);
        this.controller = controller;
    }

    @Override
    protected void handleResult(int requestId, RequestType requestType, Object result, Object... cookies) {
        // Cast directly: the result is taken as a single DailyRecGameInfo, not as a list.
        controller.gameInfo = (DailyRecGameInfo) result;
        controller.showGameInfo();
        controller.refresh(true);
    }

    @Override
    protected void handleError(int requestID, RequestType requestType, int errorCode, String errorMsg, Object ... cookies) {
        controller.refresh(false);
    }
}
