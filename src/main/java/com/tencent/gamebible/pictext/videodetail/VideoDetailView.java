/*
 * Shows a video detail screen: a player layout built in code sits beneath an inflated overlay that
 * holds the close, danmu switch, share and title views. The view registers itself with the player
 * for controller-visibility and full-screen callbacks, which show or hide the overlay and the
 * switch. It also hands the player a VideoDetailPlayerController whose praise button starts the
 * local praise flow. Callers feed data through setData, attach click and playback listeners, and
 * read a clamped playback position through getCurPlayerPosition.
 */
package com.tencent.gamebible.pictext.videodetail;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.gamebible.R;
import com.tencent.gamebible.feeds.PictextActionView;
import com.tencent.gamebible.global.bean.pictext.PictextBean;
import com.tencent.gamebible.pictext.PictextStatistics;
import com.tencent.gamebible.video.GameBibleVideoPlayerLayout;
import com.tencent.gamebible.videoplayer.DanmuView;
import com.tencent.gamebible.videoplayer.VideoPlayerLayout;

import unnamed.PraiseAnimator;
import unnamed.PraiseManager;

public class VideoDetailView extends FrameLayout implements GameBibleVideoPlayerLayout.ControllerVisibilityListener, VideoPlayerLayout.FullScreenListener {

    private GameBibleVideoPlayerLayout playerLayout;
    private RelativeLayout controlLayer;
    private ImageView closeButton;
    private ImageView danmuSwitch;
    private ImageView shareButton;
    private TextView titleView;
    /**
     * Package-private; its praise and danmu views get their listeners from bindListeners and
     * setPublishDanmuListener.
     */
    VideoDetailPlayerController playerController;

    /**
     * Set by setData; the praise flow reads and changes its praiseFlag and praiseNum.
     */
    PictextBean pictext;
    PictextActionView.ActionListener actionClickListener;

    private GameBibleVideoPlayerLayout.VideoPlayProgressListener progressListener;

    public VideoDetailView(Context context) {
        super(context);
        initView();
    }

    public VideoDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VideoDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.af, this);
        // The layout holds no player: it is made here and put under the control layer.
        playerLayout = new GameBibleVideoPlayerLayout(getContext());
        addView(playerLayout, 0);
        controlLayer = (RelativeLayout) findViewById(R.id.eu);
        closeButton = (ImageView) findViewById(R.id.ev);
        danmuSwitch = (ImageView) findViewById(R.id.ex);
        shareButton = (ImageView) findViewById(R.id.ey);
        titleView = (TextView) findViewById(R.id.ez);

        // The controller must exist before bindListeners runs, because that method reads its
        // praise view.
        playerController = new VideoDetailPlayerController();
        bindListeners();
    }

    private void bindListeners() {
        playerLayout.setOnPlayerControllerVisibleChangedListener(this);
        playerLayout.setVideoViewFullScreenChangedListener(this);

        playerLayout.setPlayerControllerUI(playerController);
        playerController.praise.setOnClickListener(new PraiseClickListener(this));
        playerLayout.setDanmuView((DanmuView)null);
    }

    public void setCover(String url){
        playerLayout.setCover(url);
    }

    @Override
    public void onControllerVisibilityChanged(boolean controlLayerVisible) {
        if (controlLayerVisible) {
            controlLayer.setVisibility(View.VISIBLE);
        } else {
            controlLayer.setVisibility(View.GONE);
        }
    }

    /**
     * The flag from the full-screen callback drives only the danmu switch, which shows while the
     * flag is true and is gone otherwise.
     */
    @Override
    public void onFullScreenChanged(boolean danmuVisible) {
        if (danmuVisible) {
            danmuSwitch.setVisibility(View.VISIBLE);
        } else {
            danmuSwitch.setVisibility(View.GONE);
        }
    }

    /**
     * One listener serves all three overlay buttons, so it has to tell them apart by the clicked
     * view.
     */
    public void setListener(OnClickListener listener) {
        closeButton.setOnClickListener(listener);
        danmuSwitch.setOnClickListener(listener);
        shareButton.setOnClickListener(listener);
    }

    public void setPublishDanmuListener(OnClickListener listener) {
        playerController.danmu.setOnClickListener(listener);
    }

    /**
     * Returns 0 when there is no player or the position is not above 0. A position at or beyond
     * the duration is pulled back by 2000 and floored at 0: current 60000 with duration 60000
     * gives 58000, and current 1500 with duration 1500 gives 0.
     */
    public int getCurPlayerPosition() {
        int position = 0;
        if (playerLayout.getVideoPlayer() != null) {
            int current = (int)playerLayout.getVideoPlayer().getCurrentPosition();
            int duration = (int)playerLayout.getVideoPlayer().getDuration();
            if (current > 0) {
                if (current >= duration) {
                    current = duration - 2000;
                    if (current <= 0) {
                        current = 0;
                    }
                }
                position = current;
            }
        }
        return position;
    }



    /**
     * Null input is ignored and the previous data stays. When videoInfo is present, an empty title
     * leaves the old title text in place, a cover is set only for a non-empty picture path, and
     * the praise icon is picked from praiseFlag.
     */
    public void setData(PictextBean pictextBean) {
        if (pictextBean == null) {
            return;
        }
        this.pictext = pictextBean;
        if (this.pictext.videoInfo != null) {
            if (!TextUtils.isEmpty(this.pictext.videoInfo.title)) {
                titleView.setText(this.pictext.videoInfo.title);
            }
            if (pictextBean.videoInfo.picture != null && !TextUtils.isEmpty(pictextBean.videoInfo.picture.path)) {
                setCover(pictextBean.videoInfo.picture.path);
            }

            if (!this.pictext.praiseFlag) {
                playerController.praise.setImageResource(R.drawable.u1);
            } else {
                playerController.praise.setImageResource(R.drawable.ps);
            }
        }
    }

    public void setOnActionClickListener(PictextActionView.ActionListener listener) {
        this.actionClickListener = listener;
    }

    private PraiseAnimator praiseAnimator;
    /**
     * Each call animates the view, marks the item praised and adds one to praiseNum whatever
     * praiseFlag was before. It then sends the praise request, posts the new count with the
     * "video_praise" event and reports the action.
     */
    private void praise(ImageView view, PictextBean pictext) {
        // The animator is made on first use and reused afterwards.
        if (praiseAnimator == null) {
            praiseAnimator = new PraiseAnimator();
        }
        praiseAnimator.animate(view, true);
        if (!pictext.praiseFlag) {
            view.setImageResource(R.drawable.ps);
        }

        if (!pictext.praiseFlag) {
            pictext.praiseFlag = true;
        }
        pictext.praiseNum = pictext.praiseNum + 1; // 这里会认为点赞无法取消。
        PraiseManager.getInstance().praise(pictext.id, null);
        com.tencent.component.event.EventCenter.getInstance().post("video_praise", 1, pictext.praiseNum);
        reportAction("praise", pictext);
    }

    private void reportAction(String position, PictextBean pictextBean) {
        PictextStatistics.reportEventFromContext(getContext(), position, pictextBean);

    }

    /**
     * A null listener is stored but not passed to the player, so any listener the player already
     * has stays attached.
     */
    public void setOnVideoPlayProgressListener(GameBibleVideoPlayerLayout.VideoPlayProgressListener listener) {
        progressListener = listener;
        if (progressListener != null) {
            playerLayout.setVideoPlayProgressListener(progressListener);
        }
    }
    public void setVideoPlayStateChangedListener(VideoPlayerLayout.PlayStateListener listener){
        playerLayout.setVideoPlayStateChangedListener(listener);
    }
}
