/*
 * Receives popular channel pages for PopularChannelFragment. handleResult clears the channels on a
 * Refresh, appends non-empty data, resets the adapter items to the whole list, and ends the pull
 * with the data source's hasMore. handleError ends the pull as failed with no more pages and
 * passes along the message. A Refresh ends through refreshWithState and other types through
 * finishRefresh.
 */
package unnamed;

import com.tencent.gamebible.channel.popularlist.data.PopularChannelInfo;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

import java.util.ArrayList;

class PopularChannelCallback extends ActivityRequestCallback {
    final PopularChannelFragment owner;

    PopularChannelCallback(PopularChannelFragment owner, Finishable target) {
        super(target);
        this.owner = owner;
    }

    @Override
    protected void handleResult(int id, RequestType type, Object data, Object... params) {
        if (type == RequestType.Refresh) {
            owner.channels.clear();
        }
        // Null or empty data is tolerated: the list grows only when data has entries, and the
        // adapter still receives the list, which may just have been cleared.
        if (data != null && !((ArrayList<PopularChannelInfo>) data).isEmpty()) {
            owner.channels.addAll(((ArrayList<PopularChannelInfo>) data));
        }
        owner.adapter.setItems(owner.channels);
        // listView is whatever the fragment's constructor received, so it may be null and is
        // checked before use.
        if (owner.listView != null) {
            owner.listView.setEmptyViewEnable(true);
        }
        if (type == RequestType.Refresh) {
            owner.refreshWithState(true,
                    owner.dataSource.hasMore(), "");
        } else {
            owner.finishRefresh(true,
                    owner.dataSource.hasMore(), "");
        }
    }

    @Override
    protected void handleError(int id, RequestType type, int code, String msg, Object... params) {
        if (owner.listView != null) {
            owner.listView.setEmptyViewEnable(true);
        }
        if (type == RequestType.Refresh) {
            owner.refreshWithState(false,
                    false, msg);
        } else {
            owner.finishRefresh(false,
                    false, msg);
        }
    }
}
