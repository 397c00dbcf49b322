package com.tencent.gamebible.feeds;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.tencent.gamebible.app.base.MultiTypeAdapter;
import com.tencent.gamebible.global.bean.pictext.PictextBean;
import com.tencent.gamebible.pictext.CommentInputPanel;
import com.tencent.gamebible.pulltorefresh.PullToRefreshListView;

import java.util.List;

/**
 * Post feed list: a row per post by its type (pictures, outer link, video), with one comment panel
 * and one video player shared by the rows.
 */
public class PictextFeedAdapter extends MultiTypeAdapter<PictextBean> {

    private final CommentInputPanel commentPanel;
    private final FeedVideoManager videoManager;
    private final FeedEventHandler eventHandler;

    public PictextFeedAdapter(Context context, List<PictextBean> list, FrameLayout videoPlayerContainer,
                              PullToRefreshListView listView) {
        super(context, list);
        registerItemType(PictextBean.TYPE_PICTEXT, PictextImageViewHolder.class);
        registerItemType(PictextBean.TYPE_OUTER_LINK, PictextOutlinkViewHolder.class);
        registerItemType(PictextBean.TYPE_VIDEO, PictextVideoViewHolder.class);

        videoManager = new FeedVideoManager(context);
        // The context must be an Activity, as for the channel feed's panel.
        commentPanel = new CommentInputPanel((Activity) context, listView.getInnerListView(), this);

        eventHandler = new FeedEventHandler(this);
        eventHandler.register();
    }

    @Override
    protected void onItemHolderCreated(ItemHolder holder) {
        if (holder instanceof BasePictextFeedsViewHolder) {
            ((BasePictextFeedsViewHolder) holder).setMoreMenu(commentPanel);
        }
        if (holder instanceof PictextVideoViewHolder) {
            ((PictextVideoViewHolder) holder).setVideoPlayHelper(videoManager);
        }
    }

    public void pauseVideo() {
        videoManager.pause();
    }

    public void stopVideo() {
        videoManager.stop();
    }

    /**
     * Called when the list's page closes: also stops following the comment events.
     */
    public void releaseVideo() {
        videoManager.release();
        eventHandler.unregister();
    }
}
