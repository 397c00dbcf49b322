/*
 * Video player view that can be moved between containers and is pinned to the top-left corner
 * while the device is in landscape. attachTo detaches it from any other parent and adds it to the
 * given container so that it fills it. onConfigurationChanged keeps the position it had before
 * landscape in savedX and savedY so that it can be put back afterwards.
 */
package com.tencent.gamebible.channel.feed;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.tencent.gamebible.video.GameBibleVideoPlayerLayout;

import unnamed.LegacyLog;

public class FeedsVideoPlayer extends GameBibleVideoPlayerLayout {

    static final String TAG = FeedsVideoPlayer.class.getSimpleName();

    private float savedX;
    private float savedY;
    private boolean inLandscape;

    public FeedsVideoPlayer(Context context) {
        super(context);
    }

    public FeedsVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FeedsVideoPlayer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Detaches from the current parent with removeViewInLayout, which does not request a new
     * layout; does nothing when the view has no parent.
     */
    public void initView() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null)
            parent.removeViewInLayout(this);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        try {
            // A NullPointerException thrown by the parent layout is logged and not rethrown, so
            // that layout pass simply ends.
            super.onLayout(changed, l, t, r, b);
        } catch (NullPointerException e) {
            LegacyLog.errorWithThrowable("FeedVideoPlayer", "onLayout Exception", e);
        }
    }

    public void attachTo(ViewGroup container) {
        if (container == null)
            return;
        ViewGroup parent = (ViewGroup) getParent();
        // When the view is already inside this container nothing changes, so repeated calls do not
        // re-add it.
        if (parent == null || parent != container) {
            initView();
            container.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // The position is saved only on the first landscape change, so a repeated landscape
            // event cannot overwrite it with (0,0). Example: at (0, 300) a landscape change saves
            // (0, 300) and moves the view to (0, 0); returning to portrait restores (0, 300).
            if (!inLandscape) {
                savedX = getX();
                savedY = getY();
                inLandscape = true;
            }
            setX(0);
            setY(0);
        } else {
            inLandscape = false;
            setX(savedX);
            setY(savedY);
        }
    }
}
