/*
 * Builds the player UI on top of the base player layout: a center button, cover image, bottom
 * controller bar, loading and retry overlays, volume and brightness hints, and timed danmu. Each
 * player callback registered in ensurePlayer is handed to the UI thread as a small Runnable from
 * this package, which reads and changes this layout's package-private fields. One Handler runs the
 * one-second progress tick, the controller auto-hide and the two-second hint dismissal. setState
 * maps numeric player states to screen-on flags, icons and button visibility, and startPlayback
 * reloads from a VOD id, a direct URL or a live file name.
 */
package com.tencent.gamebible.video;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tencent.component.ComponentContext;
import com.tencent.component.utils.InputMethodUtils;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.R;
import com.tencent.gamebible.image.GameBibleAsyncImageView;
import com.tencent.gamebible.videoplayer.DanmuView;
import com.tencent.gamebible.videoplayer.PlayerController;
import com.tencent.gamebible.videoplayer.VideoPlayerLayout;
import com.tencent.qqlive.mediaplayer.api.TVK_SDKMgr;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class GameBibleVideoPlayerLayout extends VideoPlayerLayout implements PlayerController.CompletionListener, PlayerController.ErrorListener, PlayerController.InfoListener, PlayerController.SeekCompleteListener, PlayerController.PreparedListener {
    static {
        // Runs once when the class is loaded, so the SDK is set up with the application context
        // from ComponentContext before any instance creates a player.
        TVK_SDKMgr.initSdk(ComponentContext.getContext(), "gQ4Ssu35zfmXAQ1sei9OMkBmhqn/IiiNlqbhtx/f0L4DkiH9EoMz+sgPhRqe4/QAHUT/f7/TTNO53Ql5rosQaCu54dcn2/xS1ggRtne43+KST17CqrHEF+gcBaIejYWdsSzVi7cMs0PTWxwkYDrh3V0VqsQunDPJbwOmlrTIuw1IyfNbMX3gEJgpjXJvae4eXwGFLJrjjkm06QBAU12LWxulXUt2nNN/TM6UnJtNB4Pa0m/ROeF8fHgqaZ+yknSS+EuEWilJX9diO6c4+rNR2d+GPUAWmzd87DqPOulWj3y8CKIMuslKMjFGOVrWTmDC8w9wM+Sz1LRGdzB7WCKm4w==", "");
    }

    /**
     * A danmu text with the playback time in ms at which updateDanmu releases it to the danmu
     * view.
     */
    public static class DanmuItem extends DanmuView.TextDanmu {
        public long time;

        public DanmuItem(String text, long time) {
            super(text);
            this.time = time;
        }
    }

    /**
     * Retry overlay; ErrorUiRunnable creates it lazily unless one is supplied through
     * setErrorUIController.
     */
    RetryOverlayView errorUiController;

    /**
     * Created up front but attached and wired only when setPlayerControllerUI runs, which
     * ControllerSetupRunnable does once the player is prepared.
     */
    GameBibleVideoPlayerController controller = new GameBibleVideoPlayerController();
    ProgressLoadingView bufferController;

    /**
     * Source fields read by startPlayback: a non-empty directUrl wins over fileName, and both are
     * ignored while useVod is true.
     */
    String directUrl;

    String fileName;
    boolean autoPlay = true;
    Button centerButton;
    GameBibleAsyncImageView coverImage;

    boolean useVod = false;
    String vodId;
    ControllerVisibilityListener controllerVisibleListener;
    VideoPlayProgressListener progressListener;
    /**
     * Bound to the thread that constructs the layout; it queues the progress tick, auto-hide and
     * hint dismissal so each can be cancelled by its Runnable reference.
     */
    Handler uiHandler = new Handler();

    Runnable progressRunnable = new ProgressUpdateRunnable(this);

    Runnable hideControlsRunnable = new AutoHideRunnable(this);
    VolumeBrightnessView gestureHint;
    Runnable dismissGestureRunnable = new DismissGestureRunnable(this);

    /**
     * Pending danmu not yet shown; updateDanmu drains it as playback passes each item's time, and
     * seekTo and stop clear it.
     */
    List<DanmuItem> danmuItems = new ArrayList<DanmuItem>();

    /**
     * When true, onTouchEvent reports touches outside full screen as unhandled so views behind can
     * get them, and handleTouchOutside may toggle the controls.
     */
    public boolean touchableOutsidePortrait = false;

    /**
     * Read by ControllerSetupRunnable: when true, playback starts as soon as the player is
     * prepared.
     */
    boolean autoShowController = true;

    public GameBibleVideoPlayerLayout(Context context) {
        super(context);
        initView();
    }

    public GameBibleVideoPlayerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public GameBibleVideoPlayerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Shared by all constructors. It sets a black background, turns on the base slide gestures and
     * adds a centered button whose clicks go to ControllerToggleListener.
     */
    private void initView() {
        setBackgroundColor(0xFF000000);
        setEnableSlideGestures(true);

        centerButton = new Button(getContext());
        centerButton.setBackgroundResource(R.drawable.sf);
        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        frameLayoutParams.gravity = Gravity.CENTER;
        addView(centerButton, frameLayoutParams);
        centerButton.setOnClickListener(new ControllerToggleListener(this));
    }

    /**
     * VOD ids go through an async URL lookup in playVod; otherwise an empty directUrl selects the
     * live file name. For example, after setSource(null, "x", true) this calls setLiveUrl("x",
     * true).
     */
    void startPlayback() {
        if (useVod) {
            playVod(vodId, autoPlay);
            return;
        }

        if (TextUtils.isEmpty(directUrl)) {
            setLiveUrl(fileName, autoPlay);
        } else {
            setUrl(directUrl, autoPlay);
        }
    }

    void startProgressUpdates() {
        // Removing first keeps at most one queued tick, since ProgressUpdateRunnable reposts
        // itself every second while playing.
        stopProgressUpdates();
        uiHandler.post(progressRunnable);
    }

    void stopProgressUpdates() {
        uiHandler.removeCallbacks(progressRunnable);
    }

    void scheduleAutoHide(long time) {
        // Cancelling first restarts the countdown, so the controller hides time ms after the
        // latest interaction rather than the first.
        cancelAutoHide();
        uiHandler.postDelayed(hideControlsRunnable, time);
    }

    void cancelAutoHide() {
        uiHandler.removeCallbacks(hideControlsRunnable);
    }

    /**
     * Moves items within 500 ms of position into the danmu view and drops items already passed. At
     * position 10,000, an item at 10,300 is shown, one at 9,000 is discarded and one at 12,000
     * stays queued. Nothing is consumed while danmu is hidden.
     */
    void updateDanmu(long position) {
        try {
            if (isDanmuShown()) {
                Iterator<DanmuItem> iterator = danmuItems.iterator();
                List list = new ArrayList<DanmuItem>();
                while (iterator.hasNext()) {
                    DanmuItem next = iterator.next();
                    if (Math.abs(position - next.time) < 500) {
                        list.add(next);
                        iterator.remove();
                    } else if (next.time < position) {
                        iterator.remove();
                    }
                }

                danmuView.setContinuePlayOnHide(true);
                danmuView.addDanmus(list);

                // spread crowded danmu so they do not overlap
                if (list.size() > 6) {
                    // Each item in a batch of more than six moves right by a random amount between
                    // 0 and 100 dp.
                    Random random = new Random();
                    for (Object item : list) {
                        ((DanmuItem) item).x += random.nextFloat() * InputMethodUtils.dpToPx(100f, getContext());
                    }
                }
            }
        } catch (Exception e) {
            // Any failure is only printed, so the progress tick that called this still reposts
            // itself.
            e.printStackTrace();
        }
    }

    /**
     * Swaps in a controller bar. The old bar is removed, and the new one is attached at full width
     * and bottom gravity. Its play, full-screen and seek-bar widgets are wired to listeners in
     * this package, and the bar is raised and set to hide after 3 s. Passing null only removes the
     * current bar.
     */
    public void setPlayerControllerUI(GameBibleVideoPlayerController controller) {
        if (this.controller != null) {
            removeView(this.controller.view);
        }
        this.controller = controller;
        if (this.controller != null) {
            this.controller.attachTo(this, true, false);
            // Must follow attachTo, because setGravity changes only layout params the view already
            // has.
            this.controller.setGravity(Gravity.BOTTOM);

            if (this.controller.btnPlay != null) {
                this.controller.btnPlay.setOnClickListener(new PlayButtonClickListener(this));
            }

            if (this.controller.btnFullScrren != null) {
                this.controller.btnFullScrren.setOnClickListener(new FullScreenClickListener(this));
            }

            if (this.controller.seekBar != null) {
                this.controller.seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
            }
            this.controller.view.bringToFront();
            scheduleAutoHide(3000);
        }
    }

    @Override
    protected void onSingleTap() {
        if (controller != null && getVideoPlayer() != null) {
            if (controller.isShowing()) {
                controller.hideControls(true);

            } else {
                controller.show(true);
                startProgressUpdates();
                scheduleAutoHide(3000);
            }
            if (controllerVisibleListener != null) {
                controllerVisibleListener.onControllerVisibilityChanged(controller.isShowing());
            }
        } else {
            if (controllerVisibleListener != null) {
                controllerVisibleListener.onControllerVisibilityChanged(true);
            }
        }
    }

    @Override
    protected void onSeekChanged(long currentMs, long totalMs) {
        cancelAutoHide();
        stopProgressUpdates();
        if (controller != null && !controller.isShowing()) {
            controller.show(true);
        }
        if (getVideoPlayer() != null && controller != null)
            controller.onProgress(this, currentMs, totalMs);
    }

    /**
     * Callers create gestureHint first. Reposting the 2 s dismissal on every call keeps the hint
     * on screen while gestures continue.
     */
    private void showGestureHint(boolean volume, int level) {
        if (volume) {
            gestureHint.showVolume(this);
        } else {
            gestureHint.showBrightness(this);
        }
        gestureHint.setLevel(level);

        uiHandler.removeCallbacks(dismissGestureRunnable);
        uiHandler.postDelayed(dismissGestureRunnable, 2000);
    }

    @Override
    protected void onVolumeChanged(int currentVolume, int maxVolume) {
        if (gestureHint == null) {
            gestureHint = new VolumeBrightnessView();
        }
        // Integer math, multiplying before dividing so small volumes do not truncate to 0: with 10
        // levels and volume 7 of 15, this gives 70 / 15 = 4.
        showGestureHint(true, gestureHint.getLevelCount() * currentVolume / maxVolume);
    }

    @Override
    protected void onBrightnessChanged(float currentBrightness, float maxBrightness) {
        if (gestureHint == null) {
            gestureHint = new VolumeBrightnessView();
        }
        // With 10 levels and brightness 0.55 of 1.0, this gives 5.5, which the cast truncates to
        // level 5.
        showGestureHint(false, (int) (gestureHint.getLevelCount() * currentBrightness / maxBrightness));
    }

    @Override
    public boolean onInfo(PlayerController playerController, int what, Object extra) {
        // Each player callback touches views only through a Runnable run via
        // ThreadPool.runOnUiThread.
        ThreadPool.runOnUiThread(new BufferCommandRunnable(this, what));
        return false;
    }

    @Override
    public void onSeekComplete(PlayerController playerController) {
        ThreadPool.runOnUiThread(new PlayerEventRunnable(this, playerController));
    }

    @Override
    public void onCompleted(PlayerController playerController) {
        // On completion, ShowCoverRunnable clears danmu and brings back the center button and
        // cover.
        ThreadPool.runOnUiThread(new ShowCoverRunnable(this));
    }

    public void setErrorUIController(RetryOverlayView controller) {
        this.errorUiController = controller;
    }

    @Override
    public boolean onError(PlayerController playerController, int what, Object extra) {
        ThreadPool.runOnUiThread(new ErrorUiRunnable(this, what, extra));
        return true;
    }

    @Override
    public void onPrepared(PlayerController playerController) {
        // ControllerSetupRunnable wires the controller bar and seek bar range once the player is
        // prepared.
        ThreadPool.runOnUiThread(new ControllerSetupRunnable(this, playerController));
    }

    @Override
    protected void ensurePlayer(boolean userAction) {
        super.ensurePlayer(userAction);
        PlayerController player = getVideoPlayer();
        if (player != null) {
            // 初始化播放器的一些事件监听器
            player.setCompletionListener(this);
            player.setErrorListener(this);
            player.setPreparedListener(this);
            player.setSeekCompleteListener(this);
            player.setInfoListener(this);
        }
    }

    /**
     * Only records the source for startPlayback; nothing is loaded here.
     */
    public void setSource(String url, String fileName1, boolean autoPlay1) {
        useVod = false;
        directUrl = url;
        fileName = fileName1;
        autoPlay = autoPlay1;
    }

    public void setVodSource(String vodId1, boolean autoPlay1) {
        useVod = true;
        vodId = vodId1;
        autoPlay = autoPlay1;
    }

    @Override
    public void setUrl(String url, boolean autoStart) {
        setSource(url, null, autoStart);
        pause();
        super.setUrl(url, autoStart);
    }

    @Override
    public void setLiveUrl(String fileName, boolean autoStart) {
        setSource(null, fileName, autoStart);
        pause();
        super.setLiveUrl(fileName, autoStart);
    }

    /**
     * Shows the loading view and resolves the id asynchronously. On success PlaySourceCallback
     * calls setUrl; on failure it stores the VOD source again and reports an error.
     */
    public void playVod(String vodId, boolean autoPlay) {
        showBuffering();
        new OutlinkVideoSrcRequest().requestRealSrc(vodId, new PlaySourceCallback(this, autoPlay, vodId));
    }

    @Override
    public boolean seekTo(int pos) {
        if (getState() == 7 || getState() == 6) {
            startPlayback();
        }
        boolean seeked = super.seekTo(pos);
        if (seeked) {
            showBuffering();
            if (progressListener != null) {
                progressListener.onProgressTick(this, pos);
            }
            danmuItems.clear();
            if (hasDanmuView()) {
                danmuView.clear();
            }
            if (controller != null) {
                controller.onBufferProgress(pos);
            }
            start();
        }

        return seeked;
    }

    @Override
    public void exitFullScreen(Activity activity) {
        super.exitFullScreen(activity);
        if (controller != null) {
            controller.onExitFullScreen((Activity) getContext());
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (controller != null) {
                controller.onEnterFullScreen((Activity) getContext());
            }
        } else {
            if (controller != null) {
                controller.onExitFullScreen((Activity) getContext());
            }
        }
    }

    @Override
    public void stop() {
        super.stop();
        danmuItems.clear();
    }

    public void setCover(String url) {
        loadCover(url, true);
    }

    public GameBibleVideoPlayerController getController() {
        return controller;
    }

    /**
     * An empty url does nothing and creates no view. On first use, a full-size, center-cropped
     * cover is added; it is then shown or not per show before the image loads.
     */
    public void loadCover(String url, boolean show) {
        if (TextUtils.isEmpty(url))
            return;
        if (coverImage == null) {
            coverImage = new GameBibleAsyncImageView(getContext());
            addView(coverImage, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        showCover(show);
        coverImage.loadImage(url);
    }

    /**
     * With show false, the cover appears only when the player is neither playing nor paused; a
     * missing player throws inside the try and the cover is shown anyway. Showing raises the
     * cover, then the visible center button and retry overlay above it, re-shows the loading view,
     * cancels auto-hide and shows the bar.
     */
    public void showCover(boolean show) {
        if (coverImage == null) {
            return;
        }
        if (!show) {
            try {
                if (getVideoPlayer().isPlaying()) {
                    return;
                }
                if (getVideoPlayer().isPaused()) {
                    return;
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }

        coverImage.bringToFront();
        if (centerButton.getVisibility() == VISIBLE) {
            centerButton.bringToFront();
        }
        if (bufferController != null && bufferController.isShowing()) {
            bufferController.show(true);
        }
        if (errorUiController != null && errorUiController.isShowing()) {
            errorUiController.view.bringToFront();
        }
        cancelAutoHide();
        if (controller != null) {
            controller.show(false);
        }
        if (controllerVisibleListener != null) {
            controllerVisibleListener.onControllerVisibilityChanged(true);
        }
        coverImage.setVisibility(VISIBLE);
    }

    /**
     * Items are queued only when a danmu view exists; otherwise the list is ignored.
     */
    public void addDanmu(List<DanmuItem> danmuItems) {
        if (hasDanmuView()) {
            this.danmuItems.addAll(danmuItems);
        }
    }

    public void setOnPlayerControllerVisibleChangedListener(ControllerVisibilityListener l) {
        this.controllerVisibleListener = l;
    }

    public void setBufferLoadingController(ProgressLoadingView controller) {
        this.bufferController = controller;
    }

    /**
     * Creates the loading view on first use; attachToLayout raises it if already attached and adds
     * it otherwise.
     */
    final void showBuffering() {
        if (bufferController == null) {
            bufferController = new ProgressLoadingView();
        }
        bufferController.attachToLayout(this);
    }

    final void hideBuffering() {
        if (bufferController != null) {
            bufferController.dismiss();
        }
    }

    private void allowScreenSleep() {
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    private void keepScreenOn() {
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    protected void setState(int state) {
        super.setState(state);
        switch (state) {
            case 0:
                keepScreenOn();
                centerButton.setVisibility(GONE);
                showBuffering();
                if (errorUiController != null) {
                    errorUiController.dismiss();
                }
                break;
            case 2:
                keepScreenOn();
                if (isDanmuShown()) {
                    danmuView.resume();
                }
                if (controller != null) {
                    controller.showPauseIcon(isFullScreen());
                }
                startProgressUpdates();
                centerButton.setVisibility(GONE);
                hideBuffering();
                break;
            case 3:
                allowScreenSleep();
                if (isDanmuShown()) {
                    danmuView.pause();
                }
                stopProgressUpdates();
                if (controller != null) {
                    controller.showPlayIcon(isFullScreen());
                }
                hideBuffering();
                centerButton.setVisibility(VISIBLE);
                scheduleAutoHide(3000);
                break;
            case 4:
                allowScreenSleep();
                centerButton.setVisibility(VISIBLE);
                if (controller != null) {
                    controller.showPlayIcon(isFullScreen());
                }
                stopProgressUpdates();
                break;
            case 5:
                if (controller != null) {
                    controller.showPlayIcon(isFullScreen());
                }
                allowScreenSleep();
                scheduleAutoHide(0);
                hideBuffering();
                centerButton.setVisibility(GONE);

                if (hasDanmuView()) {
                    danmuView.clear();
                }
                break;
            case 7:
                if (controller != null) {
                    controller.showPlayIcon(isFullScreen());
                }
                allowScreenSleep();
                break;
            default:
                break;
        }
    }

    public void setVideoPlayProgressListener(VideoPlayProgressListener l) {
        progressListener = l;
    }

    public void setVideoViewTouchableOutSideInPortraitMode(boolean touchable) {
        touchableOutsidePortrait = touchable;
    }

    /**
     * Toggles the controls for a touch from outside this view, but only when enabled and the
     * player is playing or paused; returns whether it did.
     */
    public boolean handleTouchOutside() {
        boolean handled = false;
        if (touchableOutsidePortrait && getVideoPlayer() != null && (getVideoPlayer().isPaused() || getVideoPlayer().isPlaying())) {
            onSingleTap();
            handled = true;
        }
        return handled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = true;
        if (!isFullScreen()) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                onSingleTap();
            }

            handled = touchableOutsidePortrait ? false : true;
        } else {
            handled = super.onTouchEvent(event);
        }
        return handled;
    }

    @Override
    public void bringChildToFront(View child) {
        try {
            if (child == getChildAt(getChildCount() - 1)) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.bringChildToFront(child);
    }

    public void setAutoShowController(boolean autoShowController) {
        this.autoShowController = autoShowController;
    }

    /**
     * onProgress fires on each progress tick and onProgressTick on each successful seek with its
     * target. onSeekFinished fires when the player reports the seek complete. All times are in ms.
     */
    public interface VideoPlayProgressListener {
        void onProgress(GameBibleVideoPlayerLayout layout, long currentMs, long totalMs);

        void onProgressTick(GameBibleVideoPlayerLayout layout, long currentMs);

        void onSeekFinished(GameBibleVideoPlayerLayout layout, long currentMs);
    }

    public interface ControllerVisibilityListener {
        void onControllerVisibilityChanged(boolean show);
    }
}
