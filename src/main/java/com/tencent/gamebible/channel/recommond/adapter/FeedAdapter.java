/*
 * Feed list adapter that registers BannerVideoViewHolder for item type 6. It hands every such
 * holder, as the holder is created, the single FeedVideoHelper built in the constructor. The
 * helper is initialised with this adapter, the list view and the container before any holder can
 * exist. onResume, onPause and onDestroy pass on to that helper, with onResume calling stop.
 */
package com.tencent.gamebible.channel.recommond.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.tencent.gamebible.app.base.MultiTypeAdapter;
import com.tencent.gamebible.channel.feed.FeedVideoHelper;
import com.tencent.gamebible.global.bean.topic.Feed;
import com.tencent.gamebible.pulltorefresh.PullToRefreshListView;

import java.util.List;

/**
 * feed Adapter
 */
public class FeedAdapter extends MultiTypeAdapter<Feed> {
    private ViewGroup container;
    private FeedVideoHelper feedHelper;

    public FeedAdapter(Context context, List<Feed> datas, ViewGroup container, PullToRefreshListView refreshListView) {
        super(context, datas);
        this.container = container;
        feedHelper = new FeedVideoHelper();
        feedHelper.init(getContext(), refreshListView, this.container, this);
        registerViewHolders();
    }

    private void registerViewHolders() {
        registerItemType(6, BannerVideoViewHolder.class);
    }

    @Override
    protected void onItemHolderCreated(MultiTypeAdapter.ItemHolder itemHolder) {
        super.onItemHolderCreated(itemHolder);
        if (itemHolder instanceof BannerVideoViewHolder) {
            ((BannerVideoViewHolder) itemHolder).setVideoPlayHelper(feedHelper);
        }
    }

    @Override
    public int getViewTypeCount() {
        // ListView needs every type from getItemViewType to be below this count of 12, so
        // registered ids such as 6 must stay under it.
        return 12;
    }

    public void onResume() {
        feedHelper.stop();
    }

    public void onPause() {
        feedHelper.onPause();
    }

    public void onDestroy() {
        feedHelper.destroy();
    }

}
