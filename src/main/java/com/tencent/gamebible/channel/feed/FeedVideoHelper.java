/*
 * Plays a list item's video in one shared player placed over the list, and keeps it lined up with
 * the item's view as the list scrolls. init builds the player once and wires a back-key listener,
 * a controller back button, a list scroll listener and a view-tree scroll listener. play records
 * the topic, row and view, attaches the player to the container, picks the source by video type
 * and counts a view. FeedScrollListener sets outOfListView, and FeedScrollChangedListener calls
 * fixVideoPlayerPosition, which hides, moves or resizes the player. init must come before stop,
 * onPause and destroy, which use the player without a null check.
 */
package com.tencent.gamebible.channel.feed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import com.tencent.component.utils.InputMethodUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.CommonControlActivity;
import com.tencent.gamebible.channel.detail.TopicDetailVideoController;
import com.tencent.gamebible.global.bean.topic.Topic;
import com.tencent.gamebible.global.bean.topic.TopicVideo;
import com.tencent.gamebible.jce.GameBible.TAtItem;
import com.tencent.gamebible.pulltorefresh.PullToRefreshListView;

import unnamed.AdapterFactory;
import unnamed.AdapterPositions;
import unnamed.ConditionalLog;
import unnamed.HeaderFooterListAdapter;

public class FeedVideoHelper {
    static final String TAG = FeedVideoHelper.class.getSimpleName();

    /**
     * A null player means init has not run. hasPlayer and isPlaying test this.
     */
    FeedsVideoPlayer videoPlayer;
    Context context;
    private FrameLayout container;
    private PullToRefreshListView listView;
    private ListAdapter adapter;
    private TopicDetailVideoController videoController;
    private Topic currentTopic = null;
    private View currentView = null;
    /**
     * A value of -1 until the first play. Afterwards it holds the feed adapter position passed to
     * play.
     */
    int playingPosition = -1;
    private int topOffset;
    private int sourceType;
    private TopicRequestManager reporter;

    private boolean wasOutOfScreen = false;
    /**
     * Set by FeedScrollListener when the playing row leaves the visible rows, and reset by play.
     */
    boolean outOfListView = false;
    /**
     * Number of list rows before the feed adapter, computed at each play by getVideoListPosition.
     */
    int startPosition;

    private ViewTreeObserver.OnScrollChangedListener scrollChangedListener
            = new FeedScrollChangedListener(this);

    // 应该仅初始化一次
    public void init(Context context, final PullToRefreshListView listView,
                     View showVideoView, ListAdapter adapter) {
        // A second call is a no-op, so the listeners are never added twice.
        if (!hasPlayer()) {
            this.context = context;
            videoPlayer = new FeedsVideoPlayer(context);
            this.listView = listView;
            this.container = (FrameLayout) showVideoView;
            this.adapter = adapter;
            // topOffset sets how far the item may scroll past the top before the player counts as
            // out of screen, as used in fixVideoPlayerPosition.
            topOffset = (int) this.context.getResources().getDimension(R.dimen.k2);

            if (this.context instanceof CommonControlActivity) {
                CommonControlActivity controlActivity = (CommonControlActivity) this.context;
                controlActivity.addKeyEventListener(new FeedBackPressListener(this,
                        controlActivity));
            }
            videoPlayer.setVideoViewTouchableOutSideInPortraitMode(true);
            // The cast needs context to be an Activity. showVideoView must be a FrameLayout
            // because of the cast above.
            videoController = new TopicDetailVideoController(videoPlayer, (Activity) context, 0);
            videoController.setBackListener(new FeedVideoClickListener(this));

            // Replaces any scroll listener already set on the inner ListView.
            listView.getInnerListView().setOnScrollListener(new FeedScrollListener(this));

            // fix video position while make sure scrollview is shown
            showVideoView.getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);

            reporter = new TopicRequestManager();
        }
    }

    private boolean hasPlayer() {
        return videoPlayer != null;
    }

    /**
     * Counts the rows before this.adapter in this order: ListView headers, then
     * PullToRefreshListView headers, then earlier sub-adapters in an AdapterFactory. For example, 1 +
     * 2 + an offset of 5 gives 8. Each unwrap step must match the nesting, outermost first.
     */
    private int getVideoListPosition() {
        int position = 0;
        ListAdapter listAdapter = listView.getInnerListView().getAdapter();
        // 先获取顶部view数目
        if (listAdapter instanceof HeaderViewListAdapter) {
            HeaderViewListAdapter headerAdapter = (HeaderViewListAdapter) listAdapter;
            position = position + headerAdapter.getHeadersCount();
            listAdapter = headerAdapter.getWrappedAdapter();
        }

        // 再获取PullToRefreshListView中的顶部view
        if (listAdapter instanceof HeaderFooterListAdapter) {
            HeaderFooterListAdapter headerFooterListAdapter = (HeaderFooterListAdapter) listAdapter;
            position = position + headerFooterListAdapter.getHeaderCount();
            listAdapter = headerFooterListAdapter.getWrappedAdapter();
        }

        // 如果不是最里面的实际adapter，则查找adapter的位置
        if (listAdapter instanceof AdapterFactory) {
            AdapterFactory adapterList = (AdapterFactory) listAdapter;
            position += AdapterPositions.adapterPosition(adapterList, this.adapter);
        }
        return position;
    }

    /**
     * Does nothing but log an error when init has not run. position is the item's index in
     * this.adapter, not the ListView row.
     */
    public void play(Topic topicData, int position, int type, View showVideoView) {
        ConditionalLog.debug(TAG, "play:" + topicData + ", " + position);

        if (!hasPlayer()) {
            ConditionalLog.error(TAG, "Can't play video, No init VideoPlayerHelper");
            return;
        }

        currentTopic = topicData;
        playingPosition = position;
        sourceType = type;
        currentView = showVideoView;
        // Each new play starts as visible. The next onScroll corrects the flag.
        outOfListView = false;

        // Positions the player against the new view at once, before any scroll happens.
        videoPlayer.attachTo(container);

        fixVideoPlayerPosition();

        TopicVideo video = topicData.topicBase.video;
        String cover = video.cover.path;
        videoPlayer.setCover(cover);

        videoController.bindTopic(topicData);

        videoController.loadDanmu(0, String.valueOf(currentTopic.topicBase.topicId), true, false);

        if (currentTopic.topicExtra.praiseFlag) {
            videoController.setPraiseIcon(R.drawable.si);
        }

        // listview里面播放要正常播放, 普通模式, webview模式, vod播放模式
        if (video.type == 0) {
            videoPlayer.setLiveUrl(video.url, true);
        } else if (video.type == 1) {
            videoPlayer.setUrl(video.url, true);
        } else if (video.type == 2) {
            videoPlayer.playVod(String.valueOf(topicData.topicBase.topicId), true);
        } else {
            ConditionalLog.error(TAG, "view type is error type:" + video.type);
        }

        ConditionalLog.debug(TAG, "type:" + video.type + ", url:" + video.url + ", " +
                "cover:" + cover);

        // Recomputed at every play because header counts or adapter order may change between
        // plays.
        startPosition = getVideoListPosition();

        ConditionalLog.debug(TAG, "startPosition:" + startPosition);

        //开始自动上报播放量
        reporter.increaseTopicViewNum(topicData.topicBase.topicId, null);
    }

    /**
     * Full screen is left first so that pause and initView act on the in-list player.
     */
    public void stop() {
        if (videoPlayer.isFullScreen()) {
            videoPlayer.exitFullScreen((Activity) context);
        }

        videoPlayer.pause();
        videoPlayer.initView();
    }

    public void onPause() {
        videoPlayer.resume();
    }

    /**
     * Removes the scroll listener from the container, which is the same view whose observer init
     * added it to.
     */
    public void destroy() {
        stop();
        container.getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener);
        videoPlayer.stop();
        videoPlayer.initView();
    }

    public Topic getCurrentTopic() {
        return currentTopic;
    }

    public int getPlayingPosition() {
        return playingPosition;
    }

    /**
     * Returns early without a player, without a current view, in full screen, or when the row view
     * has been reused for another topic. Otherwise it matches the player's size to the view, then
     * either hides it or moves it to the view's position relative to the container.
     */
    public void fixVideoPlayerPosition() {
        ConditionalLog.debug(TAG, "fixVideoPlayerPosition");
        if (hasPlayer() && currentView != null) {
            // 如果全屏，则不修改
            if (videoPlayer.isFullScreen()) {
                return;
            }

            // The tag must be a Topic, or the cast throws. A reused row carries a different topic,
            // and moving the player onto it would cover the wrong item.
            Topic itemTag = (Topic) currentView.getTag();
            // 若子视图已经被回收利用，则不执行修改
            if (itemTag == null || !itemTag.equals(currentTopic)) {
                return;
            }

            // 同步video player size
            syncVideoPlayerSize();

            // 列表项已移出ListView时隐藏播放器
            if (outOfListView) {
                hideVideoPlayer();
            } else {
                int[] coord = new int[2];
                container.getLocationOnScreen(coord);

                int[] videoPlace = new int[2];
                currentView.getLocationOnScreen(videoPlace);
                ConditionalLog.debug(TAG, "videoPlace:" + videoPlace[1]);

                // y is the item's top relative to the container's top. A negative value means the
                // item has scrolled above the container.
                int y = videoPlace[1] - coord[1];
                int playBottom = container.getHeight();

                // Out of screen when more than (height - topOffset) is above the top, or when the
                // top is below the container's bottom. With height 400 and topOffset 50, y = -351
                // is out and y = -350 is in.
                if (y < -(currentView.getHeight() - topOffset) || y > playBottom) {
                    // Clamps y into [-height, playBottom]. With height 400, y = -500 becomes -400,
                    // so the player sits just above the container.
                    y = y < -currentView.getHeight() ? -currentView.getHeight() : y;
                    y = y > playBottom ? playBottom : y;

                    // The out-of-screen hook runs only when the state changes from in to out, not
                    // on every scroll step.
                    if (!wasOutOfScreen) {
                        onVideoPlayerScrollOutScreen();
                    }
                    wasOutOfScreen = true;
                } else {
                    // 滑动到屏幕内则通知
                    if (wasOutOfScreen) {
                        onVideoPlayerScrollInScreen();
                    }
                    wasOutOfScreen = false;
                }

                // Sets x only when it differs from the item's screen x.
                if (videoPlayer.getX() != videoPlace[0]) {
                    // A container shifted left past the screen edge gets the item x plus that
                    // shift. For example, item 100 and container -50 give 150.
                    if (coord[0] < 0) {
                        videoPlayer.setX(videoPlace[0] - coord[0]);
                    } else if (coord[0] + container.getWidth() <= InputMethodUtils.getScreenWidth(context)) {
                        videoPlayer.setX(videoPlace[0]);
                    }
                }

                ConditionalLog.info(TAG, "update x:" + coord[0]);

                if (videoPlayer.getY() != y) {
                    videoPlayer.setY(y);
                    ConditionalLog.info(TAG, "update y:" + y);
                }
            }
        }
    }

    public void addAtItem(TAtItem target) {
        if (videoController != null) {
            videoController.insertAtItem(target);
        }
    }

    /**
     * Places the player its own height above the container's top, so it is out of view without
     * being detached.
     */
    private void hideVideoPlayer() {
        ConditionalLog.debug(TAG, "hideVideoPlayer:" + -videoPlayer.getHeight());
        videoPlayer.setY(-videoPlayer.getHeight());
    }

    /**
     * Changes the layout params only. Nothing here requests a new layout.
     */
    private void syncVideoPlayerSize() {
        if (videoPlayer.getLayoutParams().width != currentView.getWidth()) {
            videoPlayer.getLayoutParams().width = currentView.getWidth();
        }

        if (videoPlayer.getLayoutParams().height != currentView.getHeight()) {
            videoPlayer.getLayoutParams().height = currentView.getHeight();
        }
    }

    private void onVideoPlayerScrollInScreen() {
        ConditionalLog.debug(TAG, "onVideoPlayerScrollInScreen");
    }

    private void onVideoPlayerScrollOutScreen() {
        ConditionalLog.debug(TAG, "onVideoPlayerScrollOutScreen");
        onPause();
    }

    /**
     * Returns false before init.
     */
    public boolean isPlaying() {
        return videoPlayer != null ? videoPlayer.getVideoPlayer().isPlaying() : false;
    }
}
