package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * Draws attention to one view: start() makes it pulse (fade out and back, repeated) until stop().
 */
public class ViewAnimationController {
    private final View view;
    private Animation animation;

    public ViewAnimationController(View view) {
        this.view = view;
    }

    public void start() {
        if (view == null) {
            return;
        }
        if (animation == null) {
            animation = new AlphaAnimation(1f, 0.3f);
            animation.setDuration(500);
            animation.setRepeatMode(Animation.REVERSE);
            animation.setRepeatCount(Animation.INFINITE);
        }
        view.startAnimation(animation);
    }

    public void stop() {
        if (view != null) {
            view.clearAnimation();
        }
    }
}
