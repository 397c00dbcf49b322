/*
 * Animates a view between a small start rectangle and its own visible on-screen bounds, growing it
 * on entry and shrinking it back on exit. startEnterAnimation measures the view, widens the start
 * rectangle to the view's aspect ratio and computes scale. startExitAnimation reuses those values,
 * so it must follow an enter call. Both methods share currentAnimator: each new start cancels it,
 * and the end listeners clear it and report to the ZoomAnimationListener. setBackgroundView must
 * be called before entering, and the background's alpha follows horizontal progress.
 */
package com.tencent.gamebible.pictext;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

class ImageZoomAnimator {

    /**
     * Log tag, also used by the alpha updaters.
     */
    static final String TAG = ImageZoomAnimator.class.getSimpleName();

    ZoomAnimationListener listener;
	View targetView;
	View backgroundView;
	/**
	 * The constructor replaces this Rect with the caller's own, and startEnterAnimation then
	 * changes that object in place.
	 */
	Rect startBounds = new Rect();
	Rect finalBounds = new Rect();
	private Point globalOffset = new Point();
	/**
	 * Ratio of the start size to the full size. startEnterAnimation sets it and startExitAnimation
	 * reuses it as the final scale.
	 */
	private float scale;
	/**
	 * The running animation set, or null once an end listener has run.
	 */
	Animator currentAnimator;

	public ImageZoomAnimator(View v, Rect bounds) {
		targetView = v;
		startBounds = bounds;
	}

	public void startEnterAnimation(){

		// backgroundView is dereferenced without a check. It starts black and fully transparent,
		// and EnterAlphaUpdater raises its alpha.
		backgroundView.setBackgroundColor(0xff000000);
		backgroundView.setAlpha(0);

        // Cancelling fires the old set's end listener, which clears currentAnimator and reports to
        // the listener, before the new set starts.
        if (currentAnimator != null) {
            currentAnimator.cancel();
        }

        Log.i(TAG, "startBounds:" + startBounds);

        // Fills finalBounds with the view's visible rectangle in global coordinates and
        // globalOffset with the offset of its coordinate space.
        targetView.getGlobalVisibleRect(finalBounds, globalOffset);
        Log.i(TAG, "finalBounds:" + finalBounds);
        Log.i(TAG, "globalOffset:" + globalOffset);

        // Subtracting the offset puts both rectangles in the coordinates that View.X and View.Y
        // use. startBounds is therefore expected in global coordinates.
        startBounds.offset(-globalOffset.x, -globalOffset.y);
        finalBounds.offset(-globalOffset.x, -globalOffset.y);

        // Example: final 1080x1920 (ratio 0.5625) against start 200x200 (ratio 1.0) takes the else
        // branch. scale = 200/1080 ≈ 0.185, startHeight ≈ 355.6 and deltaHeight ≈ 77.8, so top and
        // bottom each move out by about 77 after int truncation.
        if ((float) finalBounds.width() / finalBounds.height()
                > (float) startBounds.width() / startBounds.height()) {
            // When the target is relatively wider than the start, the heights are matched and the
            // start rectangle is widened equally on both sides.
            scale = (float) startBounds.height() / finalBounds.height();
            float startWidth = scale * finalBounds.width();
            float deltaWidth = (startWidth - startBounds.width()) / 2;
            startBounds.left -= deltaWidth;
            startBounds.right += deltaWidth;
        } else {
            scale = (float) startBounds.width() / finalBounds.width();
            float startHeight = scale * finalBounds.height();
            float deltaHeight = (startHeight - startBounds.height()) / 2;
            startBounds.top -= deltaHeight;
            startBounds.bottom += deltaHeight;
        }

        final View view = targetView;

        view.setVisibility(View.VISIBLE);

        // A top-left pivot makes scaling grow from the corner that X and Y place.
        view.setPivotX(0f);
        view.setPivotY(0f);

        AnimatorSet animatorSet = new AnimatorSet();
        // This X animator drives EnterAlphaUpdater, taking the view from the widened start left to
        // its final left.
        ValueAnimator valueAnimator = ObjectAnimator.ofFloat(view, View.X, startBounds.left, finalBounds.left);
        valueAnimator.addUpdateListener(new EnterAlphaUpdater(this));
        // Position and both scale axes run together, so they finish at the same moment.
        animatorSet.play(
                valueAnimator
        ).with(ObjectAnimator
                .ofFloat(view, View.Y, startBounds.top, finalBounds.top))
                .with(ObjectAnimator.ofFloat(view,
                        View.SCALE_X, scale, 1f))
                .with(ObjectAnimator.ofFloat(view,
                        View.SCALE_Y, scale, 1f));
		animatorSet.setDuration(350);
		animatorSet.setInterpolator(new DecelerateInterpolator());
		// Clears currentAnimator and calls onEnterEnd when the set ends or is cancelled.
		animatorSet.addListener(new ZoomInEndListener(this));
        animatorSet.start();
		// Kept so a later start call can cancel it.
		currentAnimator = animatorSet;
    }

    public void startExitAnimation() {
    	if (currentAnimator != null) {
            currentAnimator.cancel();
        }

        final View view = targetView;

        // Animate position and scale back to the start values while fading out.
        AnimatorSet animatorSet = new AnimatorSet();
        // Starts from finalBounds.left, the position the enter animation ended at, and feeds
        // ExitAlphaUpdater.
        ValueAnimator valueAnimator = ObjectAnimator.ofFloat(view, View.X, finalBounds.left, startBounds.left);
        valueAnimator.addUpdateListener(new ExitAlphaUpdater(this));
        animatorSet.play(valueAnimator).with(ObjectAnimator.ofFloat(view, View.X, startBounds.left))
                        .with(ObjectAnimator.ofFloat(view,
                                View.Y, startBounds.top))
                .with(ObjectAnimator
                        .ofFloat(view, View.SCALE_X, scale))
                .with(ObjectAnimator
                        .ofFloat(view, View.SCALE_Y, scale))
                .with(ObjectAnimator
                        .ofFloat(view, View.ALPHA, 0));
        animatorSet.setDuration(350);
		animatorSet.setInterpolator(new DecelerateInterpolator());
		// Clears currentAnimator and calls onExitEnd when the set ends or is cancelled.
		animatorSet.addListener(new ZoomOutEndListener(this));
        animatorSet.start();
		currentAnimator = animatorSet;
    }
    
    public void setAnimationListener(ZoomAnimationListener listener) {
        this.listener = listener;
    }
    
	/**
	 * Must be set before startEnterAnimation, which uses the view without a null check.
	 */
	public void setBackgroundView(View backgroundView){
		this.backgroundView = backgroundView;
	}
	
	/**
	 * The end listeners call both methods on normal completion and on cancellation.
	 */
	public interface ZoomAnimationListener{
		void onEnterEnd(View targetView);
		void onExitEnd(View targetView);
	}
}
