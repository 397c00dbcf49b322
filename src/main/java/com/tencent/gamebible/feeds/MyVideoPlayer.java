/*
 * A video player layout that can be moved into any container, where it fills that container. On a
 * switch to landscape it records its current x/y offset once and snaps to 0,0. On the switch back
 * it returns to the recorded offset. attachTo does nothing when the player already sits directly
 * in the given root. Otherwise it detaches the player from its old parent first, then adds it to
 * the root.
 */
package com.tencent.gamebible.feeds;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.tencent.gamebible.video.GameBibleVideoPlayerLayout;

@Deprecated
public class MyVideoPlayer extends GameBibleVideoPlayerLayout {

    static final String logTag = MyVideoPlayer.class.getSimpleName();

    public MyVideoPlayer(final Context context) {
        super(context);
    }

    public MyVideoPlayer(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public MyVideoPlayer(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Detaches the player from any current parent. ViewGroup.addView throws when the child already
     * has a parent, so attachTo calls this before adding.
     */
    public void initView() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
    }

    public void attachTo(ViewGroup root) {

        if (root == null) {
            return;
        }

        // The single-pass do/while lets the break skip the detach and re-add when the player is
        // already a direct child of root.
        do {
            ViewGroup parent = (ViewGroup) getParent();

            if (parent == null || parent != root) {
                // not attached to root yet
            } else {
                break;
            }

            initView();
            root.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        } while(false);
    }

    /**
     * Offset held from the first landscape change until the next non-landscape configuration.
     */
    private float savedX, savedY;
    private boolean inLandscape;

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // The offset is saved only on entry to landscape. A second landscape callback would
            // otherwise overwrite it with the 0,0 set just below.
            if (!inLandscape) {
                savedX = getX();
                savedY = getY();
                inLandscape = true;
            }
            setX(0.0f);
            setY(0.0f);
        } else {
            // Any orientation that is not landscape counts as leaving landscape. Before any
            // landscape change has happened, savedX and savedY are still 0, so the player is moved
            // to 0,0.
            inLandscape = false;
            setX(savedX);
            setY(savedY);
        }
    }
}
