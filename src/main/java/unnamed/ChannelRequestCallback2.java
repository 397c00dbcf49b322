/*
 * Handles the channel-page responses for HappeningChannelPage and writes straight into that page's
 * package fields. A successful page is merged into channelList, behind the pinned channels when it
 * is the first page. The next offset, taken from the first extra, decides hasMore. Both success
 * and error then end the pull state: Refresh requests use refreshWithState and all other types use
 * finishRefresh.
 */
package unnamed;

import com.tencent.gamebible.R;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.game.gamedetail.data.GameDetailChannelData;

import java.util.List;

class ChannelRequestCallback2 extends ActivityRequestCallback {
    final HappeningChannelPage owner;

    ChannelRequestCallback2(HappeningChannelPage page, Finishable finishable) {
        super(finishable);
        this.owner = page;
    }

    @Override
    protected void handleResult(int requestId, RequestType requestType, Object resultData, Object[] resultExtra) {
        // The result is cast to a list of GameDetailChannelData, and resultExtra is passed on
        // unchanged as the varargs array.
        List<GameDetailChannelData> channels = (List<GameDetailChannelData>) resultData;
        onChannelsLoaded(requestId, requestType, channels, resultExtra);

    }

    protected void onChannelsLoaded(int requestId, RequestType requestType, List<GameDetailChannelData> channels, Object... extras) {
        owner.listView.setEmptyViewEnable(true);
        owner.listView.setEmptyLayoutResId(R.layout.p0);

        // This test runs before offset is updated below, so it sees the offset the request was
        // sent with. startRefresh sets that to 0, which makes this a first page: the list is
        // rebuilt with the pinned channels at its head.
        if (owner.offset == 0) {
            owner.channelList.clear();
            if (owner.channels != null) {
                owner.channelList.addAll(0, owner.channels);
            }
        }
        if (channels != null && channels.size() > 0) {
            owner.channelList.addAll(channels);
        }

        // extras[0] is the next offset, with -1 meaning no more pages. For example, 20 gives
        // offset 20 and hasMore true, while -1 gives hasMore false. With no extras, both fields
        // keep their old values.
        if (extras != null && extras.length > 0) {
            owner.offset = (Integer) extras[0];
            owner.hasMore = (owner.offset != -1);
        }
        owner.adapter.setItems(owner.channelList);
        if (requestType == RequestType.Refresh) {
            if (owner.refreshLayout != null) {
                owner.refreshLayout.onRefreshComplete();
            }

            owner.refreshWithState(true, owner.hasMore, null);
        } else {
            // The non-Refresh branch re-enables refreshLayout, which
            // HappeningChannelPage.stopRefresh disables before it requests the next page.
            owner.finishRefresh(true, owner.hasMore, null);

            if (owner.refreshLayout != null) {
                owner.refreshLayout.setRefreshEnable(true);
            }
        }
    }

    @Override
    protected void handleError(int requestId, RequestType requestType, int errorCode, String errorMsg, Object... extras) {
        owner.listView.setEmptyViewEnable(true);
        // On error the empty layout goes back to the id the list view reported when the page was
        // built, replacing the one a success sets.
        owner.listView.setEmptyLayoutResId(owner.emptyResId);

        if (requestType == RequestType.Refresh) {
            if (owner.refreshLayout != null) {
                owner.refreshLayout.onRefreshComplete();
            }

            owner.refreshWithState(false, owner.hasMore, null);
        } else {
            owner.finishRefresh(false, owner.hasMore, null);
            if (owner.refreshLayout != null) {
                owner.refreshLayout.setRefreshEnable(true);
            }
        }
    }
}
