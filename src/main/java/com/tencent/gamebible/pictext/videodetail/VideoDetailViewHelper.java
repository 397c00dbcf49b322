/*
 * Wires a video player layout to danmu fetching, a comment panel, a praise action and a title bar
 * for the video detail page. The helper owns the state that its listeners share. Progress
 * listeners fetch a danmu batch when playback nears thresholdSec. DanmuListCallback applies the
 * batch, updates the threshold and clears requesting. VideoStateListener resets the threshold.
 * Construction needs a non-null activity and layout; otherwise it builds nothing and the view
 * fields stay null.
 */
package com.tencent.gamebible.pictext.videodetail;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tencent.component.event.EventCenter;
import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.feeds.PictextActionView;
import com.tencent.gamebible.global.bean.pictext.PictextBean;
import com.tencent.gamebible.jce.GameBible.TPictextCommentInfo;
import com.tencent.gamebible.pictext.PictextStatistics;
import com.tencent.gamebible.video.GameBibleVideoPlayerLayout;
import com.tencent.gamebible.videoplayer.DanmuView;

import java.util.ArrayList;

import unnamed.ClickEffectHelper;
import unnamed.PraiseManager;

public class VideoDetailViewHelper implements View.OnClickListener {

    Activity activity;
    GameBibleVideoPlayerLayout playerLayout;
    BulletCurtainRequestController commentApi;
    VideoDetailPlayerController playerController;

    PictextBean pictext;
    PictextActionView.ActionListener actionListener;
    private CommentPanelController commentController;
    private ClickEffectHelper praiseAnimator;
    VideoDetailTitleBar titleBar;

    /**
     * Seconds into the video up to which danmu has been fetched. Progress listeners request the
     * next batch 3 seconds before it, and 0 makes the next progress tick fetch.
     */
    int thresholdSec = 0;
    /**
     * Blocks further progress-driven requests until an Update reply resets it.
     */
    boolean requesting = false;
    /**
     * One-shot request set by requestDanmu. The next Update reply consumes it and sets the live
     * url.
     */
    boolean needCover = true;
    /**
     * Tells the next Update reply to clear the danmu view before adding its batch.
     */
    boolean clearDanmuPending = false;
    /**
     * Set true by VideoStateListener.
     */
    boolean playEnded = false;

    /**
     * 0 hides the title bar and its action view and detaches danmu. Only 1 lets them show outside
     * full screen.
     */
    int viewMode = 0;

    /**
     * One callback shared by requestDanmu, both progress listeners and seek handling.
     */
    ActivityRequestCallback<ArrayList<GameBibleVideoPlayerLayout.DanmuItem>> requestCallback = new DanmuListCallback
            (this, null);

    public VideoDetailViewHelper(GameBibleVideoPlayerLayout view, Activity activity, int viewMode) {

        if (activity != null && view != null) {
            this.viewMode = viewMode;
            this.activity = activity;
            commentApi = new BulletCurtainRequestController();

            if (view == null) {
                playerLayout = new GameBibleVideoPlayerLayout(activity);
            } else {
                playerLayout = view;
            }

            // The player controller is built before binding, because the layout installs it as its
            // UI and bindActionClicks reads its praise and danmu views.
            playerController = new VideoDetailPlayerController();
            initCommentController(activity);

            bindPlayerListeners();
            bindActionClicks();

            if (this.viewMode == 0) {
                playerLayout.detachDanmuView();
            }
        }
    }

    private void bindPlayerListeners() {
        playerLayout.setVideoPlayProgressListener(new VideoProgressListener(this));
        playerLayout.setVideoPlayStateChangedListener(new VideoStateListener(this));
        // Setup panel
        playerLayout.setPlayerControllerUI(playerController);
        playerLayout.setOnPlayerControllerVisibleChangedListener(new PlayerControllerVisibilityListener(this));
        playerLayout.setDanmuView((DanmuView) null);
        playerLayout.setVideoPlayProgressListener(new VideoProgressReporter(this));
        playerLayout.setVideoViewFullScreenChangedListener(new FullScreenChangeListener(this));

        initTitleBar();
    }

    private void bindActionClicks() {
        // Clicks on the danmu view go to onClick here until setDanmuClickListener replaces that
        // listener.
        playerController.praise.setOnClickListener(new PraiseClickListener(this));
        playerController.danmu.setOnClickListener(this);
    }

    private void initCommentController(Activity activity) {
        commentController = new CommentPanelController(activity, null, null);
        commentController.setResultListener(new DanmuCallbackAdapter(this));
        commentController.setPositionProvider(new PlayPositionProvider(this));
    }

    /**
     * Plays the click effect and counts the praise locally before calling PraiseManager. The icon
     * and flag change only the first time, but praiseNum rises on every call; e.g. 5 becomes 6,
     * and 6 is posted with the video_praise event.
     */
    void praiseVideo(ImageView view, PictextBean pictext) {
        // do click effect
        if (praiseAnimator == null) {
            praiseAnimator = new ClickEffectHelper();
        }
        praiseAnimator.triggerEffect(view, true);

        if (!pictext.praiseFlag) {
            view.setImageResource(R.drawable.si);
        }
        //异步保存赞改变状态
        if (!pictext.praiseFlag) {
            pictext.praiseFlag = true;
        }
        pictext.praiseNum++;
        PraiseManager.getInstance().praise(pictext.id, null);

        //点赞成功，发送赞成功初始化通知
        EventCenter.getInstance().post("video_praise", 1, pictext.praiseNum);
        reportAction("praise", pictext);
    }

    private void reportAction(String action, PictextBean pictext) {
        PictextStatistics.reportEventFromContext(activity, action, pictext);
    }

    @Override
    public void onClick(View v) {
        // Only id ag1 opens the comment panel, with position and timestamp 0. The position sent
        // later comes from the position provider.
        int vid = v.getId();
        switch (vid) {
            case R.id.ag1:
                if (commentController != null) {
                    commentController.showCommentPanel(pictext, 0, 0);
                }
                break;
        }
    }

    private void initTitleBar() {
        titleBar = new VideoDetailTitleBar(playerLayout.getContext());
        // The bar is full width and 48dp high at the top of the player.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(48f));
        lp.gravity = Gravity.TOP;
        if (viewMode == 0) {
            titleBar.setVisibility(View.GONE);
        }
        if (viewMode == 0) {
            titleBar.setActionViewVisibility(View.GONE);
        }
        playerLayout.addView(titleBar, lp);
        titleBar.setDanmuViewListener(new DanmuToggleClickListener(this));
        // The bar is brought to front after it is added, so it sits above the player's other
        // children.
        titleBar.bringToFront();
    }

    /**
     * Adds a posted comment as a yellow 16dp danmu. Null or empty content is ignored, and nothing
     * is shown when the layout has no danmu view.
     */
    public void showDanmu(TPictextCommentInfo commentInfo) {
        if (commentInfo != null) {
            if (!TextUtils.isEmpty(commentInfo.content)) {
                String text = commentInfo.content;
                GameBibleVideoPlayerLayout.DanmuItem item = new GameBibleVideoPlayerLayout.DanmuItem(text, 0);
                item.paint = new TextPaint();
                item.paint.setColor(Color.YELLOW);
                item.paint.setTextSize(DisplayUtils.dpToPx(16f));
                if (playerLayout.getDanmuView() != null) {
                    playerLayout.getDanmuView().addDanmu(item);
                }
            }
        }
    }

    public void setTitleActionListener(View.OnClickListener listener) {
        titleBar.setActionViewListener(listener);
    }

    public void setDanmuClickListener(View.OnClickListener listener) {
        playerController.danmu.setOnClickListener(listener);
    }

    /**
     * Returns a seek point in milliseconds that stays off both ends. A position of 0 or less
     * becomes 2000. At or past the end it backs off 2000 from the duration, e.g. 60000 becomes
     * 58000. If that is not positive, as with a 1500 duration, it takes half, 750. With no player
     * it returns 0.
     */
    public int getSeekPosition() {
        int currentPosition = 0;
        if (playerLayout.getVideoPlayer() != null) {
            currentPosition = (int) playerLayout.getVideoPlayer().getCurrentPosition();
            int totalDuration = (int) playerLayout.getVideoPlayer().getDuration();

            if (currentPosition <= 0) {
                currentPosition = 2000; // seek to 2s
            }
            else if (currentPosition >= totalDuration) {
                currentPosition = totalDuration - 2000;
                if (currentPosition <= 0) {
                    currentPosition = totalDuration / 2;
                }
            }
        }
        return currentPosition;
    }

    /**
     * Records the flags that the next Update reply reads, then fetches from curProgress seconds;
     * requesting is left as it is.
     */
    public void requestDanmu(int curProgress, String pictextId, boolean clearDanmu, boolean requestStreamUrl) {
        clearDanmuPending = clearDanmu;
        needCover = requestStreamUrl;
        commentApi.requestBulletCurtains(curProgress, pictextId, requestCallback);
    }

    /**
     * A null post is ignored. The title and praise icon update only when videoInfo is present: sh
     * for a post not yet praised and si for a praised one.
     */
    public void setPictext(PictextBean pictext) {
        if (pictext != null) {
            this.pictext = pictext;
            if (this.pictext.videoInfo != null) {
                if (!TextUtils.isEmpty(this.pictext.videoInfo.title)) {
                    titleBar.setTitle(pictext.videoInfo.title);
                }

                if (!this.pictext.praiseFlag) {
                    playerController.praise.setImageResource(R.drawable.sh);
                } else {
                    playerController.praise.setImageResource(R.drawable.si);
                }
            }
        }
    }

    public void setBackListener(View.OnClickListener backViewListener) {
        titleBar.setBackViewListener(backViewListener);
    }

    public void setActionListener(PictextActionView.ActionListener listener) {
        actionListener = listener;
    }

    public void setPraiseIcon(int praiseDrawable) {
        playerController.praise.setImageResource(praiseDrawable);
    }

}
