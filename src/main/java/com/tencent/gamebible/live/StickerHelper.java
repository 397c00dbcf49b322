/*
 * Static helpers for live-room stickers and a fly animation. Sticker views exist only for region
 * type 1, where a CleanableStickerView is built, fed erase batches, and given an erase listener
 * before its explosion starts. Any other region type yields null or does nothing. playFlyAnimation
 * adds a temporary icon to a container, animates it, and relies on FlyAnimListener to remove it
 * and report start and end. Two lookup tables map small integers to drawable ids and return -1
 * outside their cases.
 */
package com.tencent.gamebible.live;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tencent.component.utils.InputMethodUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.jce.GameBible.TLiveChatStickerErase;

import unnamed.ConditionalLog;

public class StickerHelper {
    private static final String TAG = StickerHelper.class.getSimpleName();

    /**
     * Returns null for any region type other than 1, so callers must null-check before adding the
     * view.
     */
    public static View createStickerView(Context context, int regionType, long stickerId) {
        View view = null;
        switch (regionType) {
            case 1: {
                view = new CleanableStickerView(context, stickerId);
                break;
            }

            default:
                break;
        }

        return view;
    }

    /**
     * Applies one erase batch to a region-1 sticker, taking the batch from extras[0]. It returns
     * without change when the view is null, no extras are given, or the view's sticker id differs
     * from stickerId, so an erase meant for another sticker is ignored.
     */
    public static void applyStickerErase(View stickerView, long stickerId, int regionType, Object...extras) {
        if (stickerView == null || extras == null || extras.length <= 0) {
            return;
        }

        switch (regionType) {
            case 1: {
                // For region 1 the view is cast to CleanableStickerView, the type
                // createStickerView builds; any other view type here throws ClassCastException.
                if (((CleanableStickerView)stickerView).getStickerId() != stickerId) {
                    return;
                }

                // Only extras[0] is read, and it must be a TLiveChatStickerErase; len and high are
                // narrowed from long to int for the view.
                TLiveChatStickerErase eraseRegion = (TLiveChatStickerErase)extras[0];
                ((CleanableStickerView)stickerView).addEraseBatch(eraseRegion.line, (int)eraseRegion.len,
                        (int)eraseRegion.high, eraseRegion.bErase);
                break;
            }

            default:
                break;

        }
    }

    /**
     * The erase listener is set only when extras[0] is an EraseListener. The explosion starts
     * whether or not one was given, so the listener has to be passed in this call to be in place
     * before it starts.
     */
    public static void bindEraseListener(View stickerView, long stickerId, int regionType, Object...extras) {
        if (stickerView == null) {
            return;
        }

        switch (regionType) {
            case 1: {
                if (extras != null && extras.length > 0) {
                    if (extras[0] instanceof CleanableStickerView.EraseListener) {
                        ((CleanableStickerView)stickerView).setOnEraseListener(
                                (CleanableStickerView.EraseListener)extras[0]);
                    }
                }
                ((CleanableStickerView)stickerView).startExplosion();
                break;
            }

            default:
                break;

        }
    }

    /**
     * Flies an icon from the view's position on screen towards the horizontal
     * screen middle (plus deltaX) and down by deltaY, scaling and rotating it.
     */
    public static void playFlyAnimation(ViewGroup container,
            View view, float deltaX, float deltaY, FlyAnimationCallback callback) {
        if (view == null || container == null) {
            return;
        }

        // The source view's screen coordinates become the fly view's starting translationX and
        // translationY.
        int[] location = new int[2];
        // view's coordinate on screen,
        view.getLocationOnScreen(location);
        int screenWidth = InputMethodUtils.getScreenWidth(container.getContext());
        // Example: with a 1080-pixel-wide screen and deltaX 40, the icon ends at translationX 580;
        // starting at y 900 with deltaY -200, it ends at 700.
        float screenMiddle = screenWidth / 2.0f;
        ConditionalLog.debug(TAG,
                String.format("lx:%1$s,ly:%2$s,screenWidth:%3$s,middleX:%4$s",
                        location[0], location[1], screenWidth, screenMiddle));
        // we have a fly-view flying to screen-middle
        View flyView = createIconView(container.getContext());
        // The fly view is added before animating so it is drawn; FlyAnimListener removes it when
        // the set ends.
        container.addView(flyView);

        ObjectAnimator flyX = ObjectAnimator.ofFloat(flyView,
                "translationX",
                location[0], screenMiddle + deltaX).setDuration(300);

        ObjectAnimator flyY = ObjectAnimator.ofFloat(flyView,
                "translationY",
                location[1], location[1] + deltaY).setDuration(300);

        // Along with the translations, the icon doubles in size and turns to -30 degrees, all over
        // the same 300 ms.
        ObjectAnimator scaleUp = ObjectAnimator.ofPropertyValuesHolder(
                flyView,
                PropertyValuesHolder.ofFloat("scaleX", 1.0f, 2.0f),
                PropertyValuesHolder.ofFloat("scaleY", 1.0f, 2.0f)).setDuration(300);

        ObjectAnimator rotation = ObjectAnimator.ofFloat(flyView,
                "rotation",
                0.0f,
                -30).setDuration(300);

        AnimatorSet animatorSet = new AnimatorSet();
        // The listener is attached before start so onAnimationStart reaches the callback.
        animatorSet.addListener(new FlyAnimListener(callback, container, flyView));
        // play flyY together with flyX, scaleUp and rotation
        animatorSet.play(flyY).with(flyX).with(scaleUp).with(rotation);
        // start play animation set
        animatorSet.start();
    }

    /**
     * Returns null when context is null. A new ImageView has no layout params, so wrap-content
     * params are set before it is added to a container.
     */
    public static View createIconView(Context context) {
        View view = null;

        if (context != null) {
            view = new ImageView(context);
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            ((ImageView)view).setImageResource(R.drawable.vz);
        }

        return view;
    }

    /**
     * get mapped resource drawable id about the number, which is range from [0, 21]
     * @return sticker drawble id
     */
    public static int getStickerResId(int stickerId) {
        // Any stickerId without a case leaves resId at -1, which is not a valid resource id, so
        // callers must check for it.
        int resId = -1;

        switch (stickerId) {
            case 0:
                resId = R.drawable.yg;
                break;
            case 1:
                resId = R.drawable.yr;
                break;
            case 2:
                resId = R.drawable.yv;
                break;
            case 3:
                resId = R.drawable.yw;
                break;
            case 4:
                resId = R.drawable.yx;
                break;
            case 5:
                resId = R.drawable.yy;
                break;
            case 6:
                resId = R.drawable.yz;
                break;
            case 7:
                resId = R.drawable.z0;
                break;
            case 8:
                resId = R.drawable.z1;
                break;
            case 9:
                resId = R.drawable.yh;
                break;
            case 10:
                resId = R.drawable.yi;
                break;
            case 11:
                resId = R.drawable.yj;
                break;
            case 12:
                resId = R.drawable.yk;
                break;
            case 13:
                resId = R.drawable.yl;
                break;
            case 14:
                resId = R.drawable.ym;
                break;
            case 15:
                resId = R.drawable.yn;
                break;

            case 16:
                resId = R.drawable.yo;
                break;
            case 17:
                resId = R.drawable.yp;
                break;
            case 18:
                resId = R.drawable.yq;
                break;
            case 19:
                resId = R.drawable.ys;
                break;

            case 20:
                resId = R.drawable.yt;
                break;
            case 21:
                resId = R.drawable.yu;
                break;
        }

        return resId;
    }

    /**
     * Digits 0 to 9 each map to one drawable; any other number returns -1.
     */
    public static int getEraseResId(int number) {
        int resId = -1;
        switch (number) {
            case 0:
                resId = R.drawable.wr;
                break;
            case 1:
                resId = R.drawable.wz;
                break;
            case 2:
                resId = R.drawable.wy;
                break;
            case 3:
                resId = R.drawable.wx;
                break;
            case 4:
                resId = R.drawable.ww;
                break;
            case 5:
                resId = R.drawable.wv;
                break;
            case 6:
                resId = R.drawable.wu;
                break;
            case 7:
                resId = R.drawable.wt;
                break;
            case 8:
                resId = R.drawable.ws;
                break;
            case 9:
                resId = R.drawable.wq;
                break;
        }

        return resId;
    }

    /**
     * Optional hooks passed through to FlyAnimListener; a null callback is allowed and skipped.
     */
    public interface FlyAnimationCallback {
        public void onFlyStart(Animator animation);

        public void onFlyEnd(Animator animation);
    }
}
