/*
 * Fragment that shows a game's channel collections and keeps their followed flags in step with
 * join and exit events. startRefresh asks GameDetailRequest for the collection.
 * CollectionRequestCallback2 then stores the list in channels, fills adapter and ends the pull
 * gesture. Channel events from EventCenter update the matching item in channels and redraw the
 * list.
 */
package unnamed;

import android.view.View;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventReceiver;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.BaseFragment;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.game.gamedetail.GameDetailRequest;
import com.tencent.gamebible.game.gamedetail.adapter.GameCollectionAdapter;
import com.tencent.gamebible.game.gamedetail.data.GameDetailChannelData;
import com.tencent.gamebible.widget.PullToRefreshStickLayout;

import java.util.List;

public class GameCollectionPage extends BaseFragment implements EventReceiver {
    /**
     * 游戏ID
     */
    private long gameId;

    /**
     * The callback reads and writes channels, adapter and refreshLayout directly, so renaming or
     * hiding those fields breaks it.
     */
    private ActivityRequestCallback requestCallback = new CollectionRequestCallback2(this, this);
    private GameDetailRequest detailModel;

    /**
     * Null until the first successful load, and replaced as a whole by each later success. Errors
     * leave it unchanged.
     */
    List<GameDetailChannelData> channels;

    GameCollectionAdapter adapter;

    /**
     * May be null; each use in the callback checks for it.
     */
    PullToRefreshStickLayout refreshLayout;

    public GameCollectionPage(long gameId, PullToRefreshStickLayout refreshLayout) {
        this.gameId = gameId;
        this.refreshLayout = refreshLayout;
        this.detailModel = new GameDetailRequest();
    }

    @Override
    protected void onCreate2() {
        adapter = new GameCollectionAdapter(getActivity(), gameId);
        HeaderFooterListAdapter<GameCollectionAdapter> adapterWrapper = new HeaderFooterListAdapter(adapter);
        View footerView = View.inflate(getActivity(), R.layout.p1, null);
        adapterWrapper.addFooter(footerView);
        adapterWrapper.setFixedViewsVisible(false);

        setAdapter(adapterWrapper);

        // Subscribes to codes 1 and 2 from the join_or_exit_channel source, which onEvent handles
        // below.
        EventCenter.getInstance().register(this, "join_or_exit_channel", 1, 2);

    }

    @Override
    public void startRefresh() {
        // Refresh requests the game's channel collections again. The result replaces the list in
        // CollectionRequestCallback2.
        detailModel.requestPindaoCollection(gameId, requestCallback);
    }

    @Override
    public void onEvent(Event event) {
        // Events that arrive while the fragment is finishing are dropped before they touch the
        // adapter.
        if (isFinishing()) {
            return;
        }
        String sender = event.source.name;

        if ("join_or_exit_channel".equals(sender)) {
            switch (event.what) {
                case 1: {
                    long followChannelId = 0L;
                    // The channel id is the first param, cast to Long. With no params it stays 0,
                    // which matches only a channel whose id is 0.
                    if (event.params != null && event.params.length > 0) {
                        followChannelId = (Long) event.params[0];
                    }
                    if (channels != null) {
                        // Only the first channel with that id is marked followed, and the adapter
                        // redraws only if a channel matched.
                        for (GameDetailChannelData channel : channels) {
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
                    if (channels != null) {
                        for (GameDetailChannelData channel : channels) {
                            if (channel != null) {
                                if (channel.channelId == quitChannelId) {
                                    // Same search as case 1, but it clears isFollowed.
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
}
