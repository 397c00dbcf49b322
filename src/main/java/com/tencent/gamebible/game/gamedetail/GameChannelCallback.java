/*
 * Feeds channel-list responses into the detail activity's channel page. A result is cast to a list
 * of GameDetailChannelData and passed to setChannels, while an error passes null instead.
 */
package com.tencent.gamebible.game.gamedetail;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.game.gamedetail.data.GameDetailChannelData;

import java.util.List;

class GameChannelCallback extends ActivityRequestCallback {

    final GameDetailActivity activity;

    GameChannelCallback(GameDetailActivity activity, Finishable finishable) {
        super(finishable);
        this.activity = activity;
    }

    @Override
    protected void handleResult(int requestId, RequestType type, Object data,
            Object[] statusArgs) {
        // The cast is unchecked. GameDetailRequest dispatches lists of GameDetailChannelData for
        // ids 953, 2054 and 2055, and the 2055 list is null when the reply carried no data.
        onChannelsResult(requestId, type, (List<GameDetailChannelData>) data, statusArgs);
    }

    protected void onChannelsResult(int requestId, RequestType type, List<GameDetailChannelData> datas,
            Object... statusArgs) {
        // The same handling applies to every request id. Nothing happens before the channel page exists.
        if (activity.channelPage != null) {
            activity.channelPage.setChannels(datas);
        }
    }

    @Override
    protected void handleError(int requestId, RequestType type, int errCode, String errMsg,
            Object... statusArgs) {
        // Errors clear the page with null rather than an empty list, so setChannels must accept
        // null.
        if (activity.channelPage != null) {
            activity.channelPage.setChannels(null);
        }
    }
}
