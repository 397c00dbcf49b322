/*
 * Handles the server result for the recommended channel list of a RecChannelFragment. On success
 * it replaces the fragment's channels, pushes them into the adapter and ends the refresh as
 * successful. On error it only ends the refresh as failed. Both paths return early once the
 * fragment is finishing.
 */
package unnamed;

import com.tencent.gamebible.channel.recommond.data.RecChannelSimpleInfo;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

import java.util.List;

class ChannelRequestCallback extends ActivityRequestCallback {
    final RecChannelFragment fragment;

    ChannelRequestCallback(RecChannelFragment fragment, Finishable f) {
        super(f);
        this.fragment = fragment;
    }

    @Override
    protected void handleResult(int requestId, RequestType requestType, Object result, Object... cookies) {
        onChannelsLoaded(requestId, requestType, (List<RecChannelSimpleInfo>) result, cookies);
    }

    protected void onChannelsLoaded(int requestId, RequestType requestType, List<RecChannelSimpleInfo> result, Object... cookies) {
        if (fragment.isFinishing()) {
            return;
        }
        // Cleared even when result is null, so a null success leaves an empty list. The adapter
        // then gets the fragment's own list, not the result.
        fragment.channels.clear();
        if (result != null) {
            fragment.channels.addAll(result);
        }
        fragment.channelAdapter.setItems(fragment.channels);
        fragment.channelAdapter.notifyDataSetChanged();
        fragment.refresh(true);

    }

    @Override
    protected void handleError(int requestID, RequestType requestType, int errorCode, String errorMsg, Object ... cookies) {
        if (fragment.isFinishing()) {
            return;
        }
        fragment.refresh(false);
    }
}
