/*
 * Plays particle and scale feedback on a view for each tap, rotating through fixed sets of
 * drawable ids. triggerEffect can pulse the view's scale, then reschedules resetTask three seconds
 * out. It then bursts the next single icon or, after a run of single bursts, a multi-icon pattern.
 * triggerSimpleEffect only bursts the next single icon. iconIndex, clickCount and patternIndex
 * persist across calls, and resetTask always runs on the main thread.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.tencent.gamebible.R;
import com.tencent.gamebible.leonids.ParticleSystem;

/**
 * 触发点击效果用
 *
 */
public class ClickEffectHelper {

    /**
     * Ten ids, used one per call by playNextIcon, so the eleventh call wraps back to the first.
     */
    private static final int[] scaleIconIds = new int[] {
            R.drawable.pg, R.drawable.ph, R.drawable.pi, R.drawable.pj, R.drawable.pk, R.drawable.pl,
            R.drawable.pm, R.drawable.pn, R.drawable.po, R.drawable.pp
    };
    /**
     * The three pattern arrays are chosen in turn by playNextPattern, and each is emitted as one
     * mixed burst by burstIconSet.
     */
    private static final int[] burstIconIdsSmall = new int[] {R.drawable.pf, R.drawable.pj, R.drawable.pl, R.drawable.pm};
    private static final int[] fadeIconIds = new int[] {R.drawable.pn, R.drawable.po, R.drawable.pk, R.drawable.pg};
    private static final int[] mixedIconIds = new int[] {
            R.drawable.pn, R.drawable.pl, R.drawable.pp, R.drawable.pk, R.drawable.pg, R.drawable.pm
    };

    /**
     * Next position in scaleIconIds, shared by both trigger methods, so simple taps also shift
     * which icon the next full tap shows.
     */
    int iconIndex = 0;
    /**
     * Counts single-icon bursts since the last pattern.
     */
    int clickCount = 0;
    private int patternIndex = 0;

    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Rescheduled on every triggerEffect call, never by triggerSimpleEffect.
     */
    private Runnable resetTask = new CounterResetTask(this);

    /** 该方法为强制调用动画 */
    public void triggerEffect(View view, boolean doAction) {
        if (view != null) {
            if (doAction) {
                AnimatorSet animatorSet = new AnimatorSet();
                // Scale pulse in which both axes go from 1 to 1.4 and back to 1 together, within
                // the 200 ms set below.
                animatorSet.play(ObjectAnimator.ofFloat(view, View.SCALE_X, 1, 1.4f, 1)).with(ObjectAnimator.ofFloat(view, View.SCALE_Y, 1, 1.4f, 1));
                animatorSet.setDuration(200);
                animatorSet.start();
            }

            // Removing before posting keeps only one pending resetTask, so it runs only after
            // three seconds pass with no further triggerEffect call.
            handler.removeCallbacks(resetTask);
            handler.postDelayed(resetTask, 3000);

            // Calls made with clickCount 0 through 18 each burst one icon and count up. The next
            // call, the twentieth in an unbroken run, plays a pattern and starts over at zero.
            if (clickCount >= 19) {
                clickCount = 0;
                // 播放紧接着的效果
                playNextPattern(view);
            } else {
                playNextIcon(view);
                clickCount++;
            }
        }
    }

    /**
     * Bursts the next icon without the scale pulse, the counter or the reset timer.
     */
    public void triggerSimpleEffect(View view) {
        if (view != null) {
            playNextIcon(view);
        }
    }

    private void playNextIcon(View view) {
        // Wrapping before the read keeps the index inside the array after the last increment.
        if (iconIndex >= scaleIconIds.length) {
            iconIndex = 0;
        }

        burstSingleIcon(view, scaleIconIds[iconIndex]);
        iconIndex++;
    }

    private void playNextPattern(View view) {
        // Cycles patterns 0, 1, 2, then back to 0.
        if (patternIndex > 2) {
            patternIndex = 0;
        }

        switch (patternIndex) {
        case 0:
            burstIconSet(view, fadeIconIds);
            break;
        case 1:
            burstIconSet(view, burstIconIdsSmall);
            break;
        case 2:
            burstIconSet(view, mixedIconIds);
            break;

        default:
            break;
        }

        patternIndex++;
    }

    private static void burstSingleIcon(View view, int iconId) {
        Context context = view.getContext();
        // ParticleSystem is built from an Activity, so a view whose context is any other kind of
        // Context gets no burst.
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        ParticleSystem leonids = new ParticleSystem(activity, 100, iconId, 2500);
        leonids.setScaleRange(0.5f, 1.0f);
        leonids.setSpeedModuleAndAngleRange(0.07f, 0.12f, 260, 280);
        leonids.setRotation(0, 90, 500, 2000);
        // The two scale modifiers run back to back over 0 to 200 and 200 to 2000. The fading alpha
        // modifier runs over 1500 to 2500, ending at the 2500 given to the constructor.
        leonids.addModifier(new ParticleScaleModifier(0f, 0.6f, 0, 200));
        leonids.addModifier(new ParticleScaleModifier(0.6f, 1f, 200, 2000));
        leonids.addModifier(new ParticleAlphaModifier(255, 0, 1500, 2500));
        leonids.oneShot(view, 1, 49);
    }

    private static void burstIconSet(View view, int[] iconIds) {
        Context context = view.getContext();
        if (!(context instanceof Activity)) {
            return;
        }

        Activity activity = (Activity) context;
        // Same Activity check as burstSingleIcon. Here the particles take the whole id array, with
        // 800 as the span that the last alpha modifier ends at.
        ParticleSystem leonids = new ParticleSystem(activity, 200, iconIds, 800);
        leonids.setScaleRange(0.35f, 0.35f);
        leonids.setSpeedRange(0.30f, 0.35f);
        // The three alpha steps hold zero over 0 to 50, rise to 255 over 50 to 100, and fall back
        // to zero over 700 to 800.
        leonids.addModifier(new ParticleAlphaModifier(0, 0, 0, 50));
        leonids.addModifier(new ParticleAlphaModifier(0, 255, 50, 100));
        leonids.addModifier(new ParticleAlphaModifier(255, 0, 700, 800));
        leonids.emit(view, 50, 800);
    }

}
