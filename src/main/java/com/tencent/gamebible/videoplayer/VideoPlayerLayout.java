/*
 * Hosts a video player and its overlays in a FrameLayout. ensurePlayer creates the player lazily
 * on the first setUrl or setLiveUrl, choosing QtVideoPlayer or TvkVideoPlayer by useAltPlayer, and
 * adds its view at index 0 so the danmu view and other children sit above it. Playback calls
 * forward to the player and record a numeric state through setState, which notifies the
 * PlayStateListener. Before a player exists these calls do nothing, and the ones that return a
 * value return false. In full screen with slide gestures enabled, onTouchEvent takes every touch
 * for seeking, volume and brightness and reports each change through overridable hooks.
 */
package com.tencent.gamebible.videoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class VideoPlayerLayout extends FrameLayout {
    private BaseVideoPlayer player;
    private PlayStateListener playStateListener;
    public DanmuView danmuView;
    /**
     * Read only when the player is first created; changing it later does not replace an existing
     * player.
     */
    boolean useAltPlayer = false;
    protected boolean fullScreen = false;
    /**
     * Stays -1 until the first setState; setState accepts only -1 through 7.
     */
    private int state = -1;
    Handler handler = new StateHandler(this);
    /**
     * Pixel size captured by enterFullScreen and written back by exitFullScreen.
     */
    private int savedWidth;
    private int savedHeight;
    /**
     * Passed to the player only when it is created; later changes do not reach an existing player.
     */
    boolean livePlay;

    private FullScreenListener fullScreenListener;

    public VideoPlayerLayout(Context context) {
        super(context);
    }

    public VideoPlayerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoPlayerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setUseAltPlayer(boolean useAltPlayer) {
        this.useAltPlayer = useAltPlayer;
    }

    public void setLivePlay(boolean livePlay) {
        this.livePlay = livePlay;
    }

    protected void ensurePlayer(boolean autoStart) {
        // An existing player is reused and autoStart is ignored; for a TvkVideoPlayer its video
        // view is refreshed instead.
        if (player != null) {
            if (player instanceof TvkVideoPlayer) {
                ((TvkVideoPlayer) player).refreshVideoView();
            }
        } else {
            LayoutCallbackAdapter layoutCallbackAdapter = new LayoutCallbackAdapter(this);
            if (useAltPlayer) {
                player = new QtVideoPlayer(getContext(), autoStart, layoutCallbackAdapter);
            } else {
                player = new TvkVideoPlayer(getContext(), autoStart, layoutCallbackAdapter);
            }
            // The live flag must be in place before createPlayer builds the underlying player.
            player.setLivePlay(livePlay);
            player.createPlayer();
            View videoView = player.createView();
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            lp.gravity = Gravity.CENTER;
            // Index 0 keeps the video view under every other child, including the danmu view.
            addView(videoView, 0, lp);
        }
    }

    boolean enableSlideGestures;

    public void setEnableSlideGestures(boolean enable) {
        this.enableSlideGestures = enable;
    }

    /**
     * Gesture state is valid from ACTION_DOWN until ACTION_UP; seekTarget uses the player's
     * position units and goes to seekTo on release.
     */
    long seekTarget;
    float touchDownX;
    float touchDownY;
    int touchDownVolume;
    boolean seeking;
    boolean adjustingVolume;
    boolean adjustingBrightness;
    boolean tapPending;

    // In full screen: horizontal drag seeks, vertical drag adjusts volume (left half) or brightness (right half)
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (fullScreen && enableSlideGestures) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:{
                    // Keeps ancestor views from intercepting the rest of this gesture; it is
                    // released again on ACTION_UP.
                    requestDisallowInterceptTouchEvent(true);
                    touchDownX = event.getRawX();
                    touchDownY = event.getRawY();
                    // The volume at touch-down is the base for vertical drags, so the volume
                    // follows the total drag distance rather than adding up per move.
                    touchDownVolume = ((AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_MUSIC);
                    tapPending = true;
                    break;
                }
                case MotionEvent.ACTION_UP:{
                    requestDisallowInterceptTouchEvent(false);
                    adjustingVolume = false;
                    adjustingBrightness = false;
                    // A seek is applied once on release, not while dragging; a release with no
                    // gesture past the threshold counts as a single tap.
                    if (seeking) {
                        seeking = false;
                        seekTo((int) seekTarget);
                    } else if (tapPending) {
                        onSingleTap();
                    }

                    break;
                }

                case MotionEvent.ACTION_MOVE: {
                    float deltaX = event.getRawX() - touchDownX;
                    float deltaY = event.getRawY() - touchDownY;
                    // No gesture starts until the finger has moved at least 10px on either axis.
                    if (Math.abs(deltaX) < 10 && Math.abs(deltaY) < 10) {
                        break;
                    }
                    try {
                        PlayerController player = getVideoPlayer();
                        // Horizontal wins when |deltaX| > |deltaY|, and once seeking starts it
                        // continues in any direction; a gesture that began as volume or brightness
                        // never turns into a seek.
                        if (!adjustingVolume && !adjustingBrightness && (Math.abs(deltaX) > Math.abs(deltaY) || seeking)) {
                            tapPending = false;
                            long duration = player.getDuration();
                            // The offset is proportional to the drag across the view: width 1000
                            // px, duration 600000 and a 250 px drag right give the current
                            // position plus 150000, clamped to 0..duration.
                            seekTarget = Math.max(0, Math.min(duration, player.getCurrentPosition() + (int) (deltaX / getWidth() * duration)));
                            seeking = true;
                            onSeekChanged(seekTarget, duration);
                            return true;
                        } else if (Math.abs(deltaY) > Math.abs(deltaX)) {
                            tapPending = false;
                            // The side comes from the touch-down X, which stays fixed for the
                            // whole drag, and adjustingVolume also keeps an ongoing volume drag on
                            // volume.
                            if (touchDownX < getX() + getWidth() / 2 || adjustingVolume) {
                                tapPending = false;
                                adjustingVolume = true;
                                AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
                                int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                                // A full-height drag spans 40% of the stream range. Example: max
                                // 15 and an upward drag of 500px out of 1000px gives 3 above the
                                // volume at touch-down.
                                int volume = (int) (-deltaY / getHeight() * 0.4f * max) + touchDownVolume;
                                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
                                onVolumeChanged(volume, max);
                            } else {
                                tapPending = false;
                                adjustingBrightness = true;
                                Window window = ((Activity)getContext()).getWindow();
                                // Unlike volume, each move adds its step to the window's current
                                // brightness, and the result is clamped to 0.1..1. Example: 0.5
                                // with a 250 px upward drag on a 1000 px view gives 0.55, and a
                                // screenBrightness of -1 clamps to 0.1.
                                float current = window.getAttributes().screenBrightness;
                                float max = 1.0f;
                                float brightness = Math.max(0.1f, Math.min(max, current + (max * 0.2f) * (-deltaY / getHeight())));
                                window.getAttributes().screenBrightness = brightness;
                                // The modified attributes are set on the window again so the new
                                // brightness takes effect.
                                window.setAttributes(window.getAttributes());
                                onBrightnessChanged(brightness, max);
                            }
                        }
                    } catch (Exception e) {
                        // A failure, such as a context that is not an Activity or no player yet,
                        // is only printed and the event is still consumed.
                        e.printStackTrace();
                    }

                    break;
                }
            }
            // In this mode every event is consumed, so super.onTouchEvent never sees these events.
            return  true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Empty hooks for subclasses: the three change hooks fire on each move that changes a value,
     * and onSingleTap fires on a tap release.
     */
    protected void onVolumeChanged(int volume, int max) {

    }

    protected void onBrightnessChanged(float brightness, float max) {

    }

    protected void onSeekChanged(long seekTarget, long duration) {

    }

    protected void onSingleTap() {

    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void enterFullScreen(Activity activity) {
        // Repeated calls are ignored, as are null or finishing activities.
        if (fullScreen || activity == null || activity.isFinishing()) {
            return;
        }

        fullScreen = true;
        WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
        // Forces landscape and sets FLAG_FULLSCREEN to hide the status bar.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.getWindow().setAttributes(attrs);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
        // The current pixel size is saved before switching to MATCH_PARENT; exitFullScreen
        // restores these fixed pixels, not the original values such as wrap_content.
        savedHeight = getHeight();
        savedWidth = getWidth();
        layoutParams.height = LayoutParams.MATCH_PARENT;
        layoutParams.width = LayoutParams.MATCH_PARENT;
        this.setLayoutParams(layoutParams);
    }

    public void exitFullScreen(Activity activity) {
        if (!fullScreen || activity == null || activity.isFinishing()) {
            return;
        }

        fullScreen = false;
        WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Clears only FLAG_FULLSCREEN from the attributes, and portrait is forced here.
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.getWindow().setAttributes(attrs);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
        layoutParams.height = savedHeight;
        layoutParams.width = savedWidth;
        this.setLayoutParams(layoutParams);
    }

    /**
     * Releases the player, moves to state 6 and tears down the danmu view; without a player
     * nothing happens, not even the danmu teardown.
     */
    public void stop() {
        if (player != null) {
            if (player instanceof TvkVideoPlayer) {
                ((TvkVideoPlayer) player).resetView();
            }
            player.release();
            setState(6);

            releaseDanmuView();
        }
    }

    public void pause() {
        if (player != null) {
            player.stop();
            setState(4);
        }
    }

    /**
     * start and resume return false without a player and leave the state unchanged.
     */
    public boolean start() {
        if (player != null) {
            player.start();
            setState(2);
            return true;
        }
        return false;
    }

    public boolean resume() {
        if (player != null) {
            player.pause();
            setState(3);
            return true;
        }
        return false;
    }

    /**
     * Seeking never changes the recorded state.
     */
    public boolean seekTo(int msec) {
        if (player != null) {
            player.seekTo(msec);
            return true;
        }
        return false;
    }

    /**
     * A null argument creates a DanmuView only when none is present, keeping an existing one;
     * either way the current view is re-attached on top.
     */
    public void setDanmuView(DanmuView view) {
        if (view == null) {
            if (danmuView == null) {
                this.danmuView = new DanmuView(getContext());
            }
        } else {
            this.danmuView = view;
        }
        attachDanmuView();
    }

    public boolean hasDanmuView() {
        return danmuView != null;
    }

    public DanmuView getDanmuView() {
        return danmuView;
    }

    public boolean isDanmuShown() {
        return hasDanmuView() && danmuView.isShown();
    }

    public void releaseDanmuView() {
        if (danmuView != null) {
            danmuView.release();
            removeView(danmuView);
        }
        // The field is nulled even when no view existed, so hasDanmuView then returns false.
        danmuView = null;
    }

    public void attachDanmuView() {
        if (danmuView != null) {
            // A view owned by another parent is moved here first, since addView throws for a child
            // that already has a parent.
            View p = (ViewGroup) danmuView.getParent();
            if (p != null) {
                ((ViewGroup) p).removeView(danmuView);
            }
            addView(danmuView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

            // While attached, onDraw drives the movement, so the background loop is stopped.
            danmuView.stopScroll();
        }
    }


    public void detachDanmuView() {
        if (danmuView != null) {
            removeView(danmuView);
            // Once removed nothing draws the view, so startScroll keeps positions moving, but only
            // if continue-on-hide was set on the DanmuView.
            danmuView.startScroll();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // In full screen the measured height is raised to at least the display height; the
        // measured width is kept.
        if (isFullScreen() && getMeasuredHeight() < getResources().getDisplayMetrics().heightPixels) {
            setMeasuredDimension(getMeasuredWidth(), getResources().getDisplayMetrics().heightPixels);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (player != null && player.createView() == null) {
        }
    }

    public void setUrl(String url, boolean autoPlay) {
        ensurePlayer(autoPlay);
        // A null or empty url moves to state 5 without opening anything, though the player has
        // still been created.
        if (TextUtils.isEmpty(url)) {
            setState(5);
        } else {
            player.openUrl(url, false);
            setState(0);
        }
    }

    public void setLiveUrl(String url, boolean autoPlay) {
        ensurePlayer(autoPlay);
        if (TextUtils.isEmpty(url)) {
            setState(5);
        } else {
            // State 0 is set before opening; only a TvkVideoPlayer opens the live URL, and other
            // players just get state 0.
            setState(0);
            if (player instanceof TvkVideoPlayer) {
                ((TvkVideoPlayer) player).openMediaPlayer(getContext(), url);

            }
        }

    }

    public PlayerController getVideoPlayer() {
        return player;
    }

    public int getState() {
        return state;
    }

    // Valid states range from -1 to 7
    protected void setState(int newState) {
        // Out-of-range values throw before the state changes; otherwise the listener is called on
        // every call, even when the state is unchanged.
        if (newState < -1 || newState > 7) {
            throw new RuntimeException("播放器新的状态不对");
        }
        this.state = newState;
        if (playStateListener != null) {
            playStateListener.onPlayStateChanged(this, state);
        }
    }

    public void setVideoPlayStateChangedListener(PlayStateListener listener) {
        playStateListener = listener;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // When a configuration change reaches this view, the listener gets the current fullScreen
        // flag, which enter and exitFullScreen set before requesting the new orientation.
        if (fullScreenListener != null) {
            fullScreenListener.onFullScreenChanged(isFullScreen());
        }
    }

    public interface PlayStateListener {
        void onPlayStateChanged(VideoPlayerLayout videoPlayerLayout, int newState);
    }

    interface ControlsCallback {
        void onShow();
        void onHide();
        void onReset();
    }

    public void setVideoViewFullScreenChangedListener(FullScreenListener listener) {
        fullScreenListener = listener;
    }

    public interface FullScreenListener {
        void onFullScreenChanged(boolean isFullscreen);
    }
}
