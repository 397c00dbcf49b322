/*
 * Shows recommended channels in a list and keeps their joined state current. onCreate2 fills
 * channels from the manager's combined cached list and gives the adapter that list. startRefresh
 * asks the server, and ChannelRequestCallback replaces channels and refreshes the adapter. While
 * alive the fragment observes join and exit events and flips has_joined on the matching channel;
 * onDestroy2 stops observing.
 */
package unnamed;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventReceiver;
import com.tencent.gamebible.app.base.BaseFragment;
import com.tencent.gamebible.channel.recommond.RecChannelManager;
import com.tencent.gamebible.channel.recommond.adapter.RecChannelAdapter;
import com.tencent.gamebible.channel.recommond.data.RecChannelSimpleInfo;
import com.tencent.gamebible.core.base.ActivityRequestCallback;

import java.util.ArrayList;

public class RecChannelFragment extends BaseFragment implements EventReceiver {

    /**
     * Package-private so ChannelRequestCallback can replace its contents. The same list object is
     * kept and edited in place.
     */
    ArrayList<RecChannelSimpleInfo> channels = new ArrayList<RecChannelSimpleInfo>(0);
    private RecChannelManager channelManager;

    private ActivityRequestCallback requestCallback = new ChannelRequestCallback(this, this);

    RecChannelAdapter channelAdapter;

    @Override
    protected void onCreate2() {
        channelManager = new RecChannelManager();

        channelAdapter = new RecChannelAdapter(getActivity(), 2);
        ArrayList<RecChannelSimpleInfo> cacheData = channelManager.getCombineChannels();
        if (cacheData != null) {
            channels.addAll(cacheData);
        }
        // The adapter gets the cached list itself, which may be null, while channels holds a copy
        // of its entries. The adapter is only pointed at channels once a server result arrives.
        channelAdapter.setItems(cacheData);
        setAdapter(channelAdapter);

        // Observes what-values 1 and 2 of the join_or_exit_channel source, which onEvent treats as
        // join and exit.
        EventCenter.getInstance().addObserver(this, "join_or_exit_channel", 1, 2);
    }

    @Override
    public void startRefresh() {
        // channelManager is set in onCreate2, so a refresh before that is ignored.
        if (channelManager != null) {
            channelManager.requestRecommendList(requestCallback);
        }
    }

    @Override
    public void onEvent(Event event) {
        if (isFinishing() || event == null) {
            return;
        }
        if ("join_or_exit_channel".equals(event.source.name)) {
            switch (event.what) {
                case 1:
                    // The channel id comes from the first param. With no params it stays 0, so
                    // only a channel with id 0 would match.
                    long chid = 0l;
                    if (event.params != null && event.params.length > 0) {
                        chid = (Long) event.params[0];
                    }
                    if (channels != null && channels.size() > 0) {
                        for (RecChannelSimpleInfo temp : channels) {
                            // Stops at the first match, and redraws only when a channel was
                            // changed.
                            if (temp.pindao != null && temp.pindao.id == chid) {
                                temp.pindao.has_joined = true;
                                channelAdapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                    break;
                case 2:
                    long exid = 0l;
                    if (event.params != null && event.params.length > 0) {
                        exid = (Long) event.params[0];
                    }
                    if (channels != null && channels.size() > 0) {
                        for (RecChannelSimpleInfo temp : channels) {
                            if (temp.pindao != null && temp.pindao.id == exid) {
                                temp.pindao.has_joined = false;
                                channelAdapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                    break;
            }
        }
    }

    @Override
    protected void onDestroy2() {
        EventCenter.getInstance().removeObserver(this);
    }
}
