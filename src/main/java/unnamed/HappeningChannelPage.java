/*
 * Fragment that lists a game's recent channels page by page, keeping an optional block of pinned
 * channels at the head of the list. startRefresh resets offset to 0, and stopRefresh requests the
 * page at the current offset. ChannelRequestCallback2 merges each result into channelList, updates
 * offset and hasMore, and hands channelList to adapter. setChannels swaps the pinned block in
 * place, and join and exit events flip the followed flag of a matching item.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventReceiver;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.BaseFragment;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.game.gamedetail.GameDetailRequest;
import com.tencent.gamebible.game.gamedetail.adapter.HappeningChannelAdapter;
import com.tencent.gamebible.game.gamedetail.data.GameDetailChannelData;
import com.tencent.gamebible.pulltorefresh.PullToRefreshListView;
import com.tencent.gamebible.widget.PullToRefreshStickLayout;

import java.util.ArrayList;
import java.util.List;

public class HappeningChannelPage extends BaseFragment implements EventReceiver {
    private HeaderFooterListAdapter<HappeningChannelAdapter> adapterWrapper;
    HappeningChannelAdapter adapter;

    /**
     * Saved at construction so ChannelRequestCallback2 can restore this empty layout after an
     * error, since a success switches the list to a different one.
     */
    int emptyResId;

    PullToRefreshListView listView;

    private long gameId;

    private GameDetailRequest detailModel;

    private ActivityRequestCallback requestCallback = new ChannelRequestCallback2(this, this);
    /**
     * Everything the adapter shows: pinned channels first, then the loaded pages in order. It is
     * created in the constructor and never reassigned.
     */
    ArrayList<GameDetailChannelData> channelList;
    /**
     * The pinned block last given to setChannels; may be null.
     */
    List<GameDetailChannelData> channels;
    /**
     * Start index of the next page. The callback sets it from the response, where -1 means there
     * are no more pages.
     */
    int offset;
    boolean hasMore = false;

    private View headerView;

    PullToRefreshStickLayout refreshLayout;

    public HappeningChannelPage(long gameId, PullToRefreshListView listView, PullToRefreshStickLayout refreshLayout) {
        this.gameId = gameId;
        this.listView = listView;
        this.emptyResId = this.listView.getEmptyResId();
        this.refreshLayout = refreshLayout;
        detailModel = new GameDetailRequest();
        channelList = new ArrayList<GameDetailChannelData>();
    }

    @Override
    protected void onCreate2() {
        adapter = new HappeningChannelAdapter(getActivity(), gameId);
        adapterWrapper = new HeaderFooterListAdapter(adapter);
        offset = 0;

        headerView = View.inflate(getActivity(), R.layout.p2, null);
        TextView title = (TextView) headerView.findViewById(com.tencent.qt.media.R.id.title);
        title.setText(R.string.rn);
        adapterWrapper.addHeader(headerView);
        View footerView = View.inflate(getActivity(), R.layout.p1, null);
        adapterWrapper.addFooter(footerView);
        adapterWrapper.setFixedViewsVisible(false);

        setAdapter(adapterWrapper);

        EventCenter.getInstance().register(this, "join_or_exit_channel", 1, 2);

    }

    @Override
    public void startRefresh() {
        // Resetting to 0 also tells the callback to rebuild channelList from scratch when this
        // page returns.
        offset = 0;
        detailModel.requestRecentPindao(gameId, offset, requestCallback);
    }

    @Override
    public void stopRefresh() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshEnable(false);
        }

        detailModel.requestRecentPindao(gameId, offset, requestCallback);
    }

    @Override
    public void onEvent(Event event) {
        // Events that arrive while the fragment is finishing are ignored.
        if (isFinishing()) {
            return;
        }
        String sender = event.source.name;

        if ("join_or_exit_channel".equals(sender)) {
            switch (event.what) {
                case 1: {
                    long followChannelId = 0L;
                    // The first param, cast to Long, is the channel id. Without params the id is
                    // 0.
                    if (event.params != null && event.params.length > 0) {
                        followChannelId = (Long) event.params[0];
                    }
                    if (channelList != null) {
                        // Only the first item with a matching id changes, and the adapter is
                        // notified only in that case.
                        for (GameDetailChannelData channel : channelList) {
                            if (channel != null) {
                                if (channel.channelId == followChannelId) {
                                    channel.isFollowed = true;
                                    adapter.notifyDataSetChanged();
                                    break;
                                }
                            }
                        }
                    }
                    break;
                }
                case 2: {
                    long quitChannelId = 0L;
                    if (event.params != null && event.params.length > 0) {
                        quitChannelId = (Long) event.params[0];
                    }
                    if (channelList != null) {
                        for (GameDetailChannelData channel : channelList) {
                            if (channel != null) {
                                if (channel.channelId == quitChannelId) {
                                    // As in case 1, but the flag is cleared.
                                    channel.isFollowed = false;
                                    adapter.notifyDataSetChanged();
                                    break;
                                }
                            }
                        }
                    }
                    break;
                }
            }
        }
    }

    public void setChannels(List<GameDetailChannelData> channels) {
        if (this.channels != null) {
            // removeAll drops every element equal to an old pinned channel before the new block is
            // prepended, so repeated calls don't pile up blocks.
            channelList.removeAll(this.channels);
        }
        this.channels = channels;
        if (this.channels != null) {
            channelList.addAll(0, this.channels);
        }
        // Needs onCreate2 to have run first, since adapter is created there.
        adapter.notifyDataSetChanged();
    }
}
