/*
 * Handles GameCollectionPage's collection responses. A success replaces the page's channels and
 * adapter items with the returned list, with no paging. Both outcomes end the pull gesture and
 * call refresh with the success flag.
 */
package unnamed;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.game.gamedetail.data.GameDetailChannelData;

import java.util.List;

class CollectionRequestCallback2 extends ActivityRequestCallback {
    final GameCollectionPage owner;

    CollectionRequestCallback2(GameCollectionPage page, Finishable finishable) {
        super(finishable);
        this.owner = page;
    }

    @Override
    protected void handleResult(int requestId, RequestType requestType, Object resultData, Object[] resultExtra) {
        List<GameDetailChannelData> channels = (List<GameDetailChannelData>) resultData;
        onChannelsLoaded(requestId, requestType, channels, resultExtra);

    }

    protected void onChannelsLoaded(int requestId, RequestType requestType, List<GameDetailChannelData> channels, Object... extras) {
        // The list is stored as it arrives, possibly null, because GameCollectionPage.onEvent
        // searches owner.channels to flip follow flags.
        owner.channels = channels;
        owner.adapter.setItems(channels);
        
        if (owner.refreshLayout != null) {
            owner.refreshLayout.onRefreshComplete();
        }
        
        // requestType is ignored, so every result is handled as a full reload.
        owner.refresh(true);
    }

    @Override
    protected void handleError(int requestId, RequestType requestType, int errorCode, String errorMsg, Object... extras) {
        if (owner.refreshLayout != null) {
            owner.refreshLayout.onRefreshComplete();
        }
        
        owner.refresh(false);
    }
}
