/*
 * Fragment showing popular channels from a PopularChannelListController built for channelId.
 * onCreate2 creates the adapter and controller, starts a first load, and shows any channels the
 * controller already holds. startRefresh resets the controller index and the channels list and
 * then reloads. stopRefresh fetches more. Results pass through PopularChannelCallback into
 * channels and the adapter. A channelId of -1 always uses loadPage, while other ids use refresh
 * and loadMore.
 */
package unnamed;

import com.tencent.gamebible.app.base.BaseFragment;
import com.tencent.gamebible.channel.popularlist.data.PopularChannelInfo;
import com.tencent.gamebible.channel.popularlist.data.PopularChannelListController;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class PopularChannelFragment extends BaseFragment {

    public static String TAG = PopularChannelFragment.class.getSimpleName();
    PopularChannelAdapter adapter = null;
    /**
     * Accumulated list shared with PopularChannelCallback, which clears it on a Refresh and
     * appends each page.
     */
    ArrayList<PopularChannelInfo> channels = new ArrayList<PopularChannelInfo>();

    private long channelId = 0;
    PopularChannelListController dataSource;
    /**
     * No Finishable target is passed. Results come back through refreshWithState and
     * finishRefresh.
     */
    ActivityRequestCallback callback = new PopularChannelCallback(this, null);
    PullToRefreshListView listView;
    public PopularChannelFragment(long channelId, PullToRefreshListView listView) {
        super();
        this.channelId = channelId;
        this.listView = listView;
    }
    @Override
    protected void onCreate2() {
        super.onCreate2();
        adapter = new PopularChannelAdapter(getActivity());
        setAdapter(adapter);
        dataSource = new PopularChannelListController(channelId);
        if (channelId == -1){
            dataSource.loadPage(callback);
        }else{
            dataSource.refresh(callback);
        }
        // Cached channels are set after the load starts, so they show until the callback replaces
        // the adapter items with the channels list.
        loadCachedChannels();
    }
    private void loadCachedChannels(){
        List<PopularChannelInfo> channels = dataSource.getChannels();
        if(channels!=null&&!channels.isEmpty()){
            adapter.setItems(channels);
        }
    }

    @Override
    public void startRefresh() {
        dataSource.resetIndex();
        if(this.channels!=null)
            this.channels.clear();
        if (channelId == -1){
            dataSource.loadPage(callback);
        }else{
            dataSource.refresh(callback);
        }
    }


    /**
     * Despite its name, stopRefresh requests further data: loadPage again for -1, otherwise
     * loadMore.
     */
    @Override
    public void stopRefresh() {
        if (channelId == -1){
            dataSource.loadPage(callback);
        }else{
            dataSource.loadMore(callback);
        }
    }

}
