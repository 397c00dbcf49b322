/*
 * Runs several ViewPropertyAnimatorCompat animators as one group. The setters store a shared
 * delay, interpolator and listener, and start applies them to each animator. After start, the
 * started flag turns add and the setters into no-ops until cancel or reset clears it.
 */
package unnamed;

import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.view.animation.Interpolator;

import java.util.ArrayList;

public class ViewPropAnimSet {
    final ArrayList<ViewPropertyAnimatorCompat> animators = new ArrayList<>();

    private boolean started;
    /**
     * -1 means no shared delay, so each animator keeps its own delay. Any value of 0 or more
     * overrides the delay on every animator.
     */
    private long startDelay = -1;
    private Interpolator interpolator;
    ViewPropertyAnimatorListener listener;

    /**
     * When a listener is set, this adapter, not the listener itself, is installed on each
     * animator.
     */
    private final ViewPropertyAnimatorListenerAdapter listenerAdapter =
            new AnimatorCounterListener(this);

    public ViewPropAnimSet add(ViewPropertyAnimatorCompat animator) {
        if (!started) {
            animators.add(animator);
        }
        return this;
    }

    /**
     * The second animator is delayed by the first one's duration, so with a 300 ms first animator
     * the second begins 300 ms later, as the first ends.
     */
    public ViewPropAnimSet sequence(ViewPropertyAnimatorCompat animator,
                                    ViewPropertyAnimatorCompat nextAnimator) {
        animators.add(animator);
        nextAnimator.setStartDelay(animator.getDuration());
        animators.add(nextAnimator);
        return this;
    }

    public void start() {
        if (!started) {
            for (ViewPropertyAnimatorCompat animator : animators) {
                if (startDelay >= 0) {
                    animator.setStartDelay(startDelay);
                }
                if (interpolator != null) {
                    animator.setInterpolator(interpolator);
                }
                if (listener != null) {
                    animator.setListener(listenerAdapter);
                }
                animator.start();
            }
            started = true;
        }
    }

    final void reset() {
        // Only clears the flag; the animators are not cancelled, so a later start() runs them
        // again with the current settings.
        started = false;
    }

    public void cancel() {
        if (started) {
            for (ViewPropertyAnimatorCompat animator : animators) {
                animator.cancel();
            }
            started = false;
        }
    }

    public ViewPropAnimSet setStartDelay(long startDelay) {
        if (!started) {
            this.startDelay = startDelay;
        }
        return this;
    }

    public ViewPropAnimSet setInterpolator(Interpolator interpolator) {
        if (!started) {
            this.interpolator = interpolator;
        }
        return this;
    }

    public ViewPropAnimSet setListener(ViewPropertyAnimatorListener listener) {
        if (!started) {
            this.listener = listener;
        }
        return this;
    }

}
