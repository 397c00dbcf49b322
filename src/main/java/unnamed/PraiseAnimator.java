package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * The praise "pop": the icon grows and settles back to its size.
 */
public class PraiseAnimator {

    private static final float PEAK_SCALE = 1.4f;
    private static final long DURATION = 300L;

    /**
     * With animated false the icon is only reset to its normal size.
     */
    public void animate(View view, boolean animated) {
        if (view == null) {
            return;
        }
        if (!animated) {
            view.setScaleX(1f);
            view.setScaleY(1f);
            return;
        }
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, PEAK_SCALE, 1f),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, PEAK_SCALE, 1f));
        set.setDuration(DURATION);
        set.start();
    }
}
