/*
 * Merges the per-view callbacks of one ViewPropAnimSet so that the set's own listener hears one
 * start and one end for the whole group. The first start is forwarded. End calls are counted, and
 * the end is forwarded once the count equals owner.animators.size(). resetState then clears both
 * counters and calls owner.reset(), so the next run starts fresh.
 */
package unnamed;

import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.view.View;

class AnimatorCounterListener extends ViewPropertyAnimatorListenerAdapter {

    final ViewPropAnimSet owner;

    private boolean startNotified = false;
    private int endCount = 0;

    AnimatorCounterListener(ViewPropAnimSet owner) {

        this.owner = owner;
    }

    @Override
    public void onAnimationStart(View view) {
        // Later starts from the other views are ignored until resetState clears the flag.
        if (!startNotified) {

            startNotified = true;

            if (owner.listener != null) {

                // Passes null instead of a view, because the event covers the whole group.
                owner.listener.onAnimationStart(null);
            }
        }
    }

    void resetState() {

        endCount = 0;
        startNotified = false;

        owner.reset();
    }

    @Override
    public void onAnimationEnd(View view) {
        ++endCount;

        // 所有动画都结束后才通知
        if (endCount == owner.animators.size()) {

            if (owner.listener != null) {

                owner.listener.onAnimationEnd(null);
            }

            resetState();
        }
    }
}
