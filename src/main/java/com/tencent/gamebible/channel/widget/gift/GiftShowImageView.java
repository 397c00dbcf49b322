/*
 * Image view that periodically spins a gift bitmap over its own image. The handler posts message
 * 100, handles it by calling refreshSpin, and that starts a 625 ms animation while the view is
 * visible. Each frame stores the fraction and redraws. When the animation ends or is cancelled,
 * the listener queues the next trigger a second later. Window visibility changes and detachment
 * clear the handler's queue.
 */
package com.tencent.gamebible.channel.widget.gift;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;

import com.tencent.gamebible.R;

public class GiftShowImageView extends ImageView {

    private Bitmap giftBitmap;
    private Paint paint;
    /**
     * Only this animator's animated fraction is used, not its value.
     */
    private final ValueAnimator animator = ValueAnimator.ofFloat(1.0F);
    private static final Interpolator interpolator = new AccelerateDecelerateInterpolator();

    /**
     * The latest animated fraction, written by the update listener. onDraw rotates by -fraction ×
     * 360 degrees, so 0.25 gives a quarter turn counterclockwise.
     */
    float fraction = 0;
    private int centerX = 0;
    private int centerY = 0;
    /**
     * Set when a spin starts and cleared by the animation listener or by setSpinning(false);
     * onDraw draws the gift only while it is true.
     */
    volatile boolean spinning = false;
    /**
     * Created during field initialisation, before initView posts the first trigger.
     */
    Handler handler = new GiftShowHandler(this, Looper.getMainLooper());
    
    public GiftShowImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initView();
    }
    
    public GiftShowImageView(Context context) {
        this(context, null);
    }

    public GiftShowImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    private void initView() {
        // first spin after a random delay of 500-1500 ms
        handler.sendEmptyMessageDelayed(100, 500 + (long) (Math.random() * 1000));
        
        giftBitmap = BitmapFactory.decodeResource(getResources() , R.drawable.nw);
        paint = new Paint();
        paint.setAntiAlias(true);
        
        animator.addUpdateListener(new GiftAnimationUpdateListener(this));
        animator.addListener(new GiftAnimationListener(this));
    }
    
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The center in the view's own coordinates, used both as the rotation pivot and as the
        // bitmap anchor.
        centerX = (right - left) / 2;
        centerY = (bottom - top) / 2;

        super.onLayout(changed, left, top, right, bottom);
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.save();

        if (spinning && giftBitmap != null) {
            canvas.rotate(-fraction* 360, centerX, centerY);
            // Centers the bitmap by offsetting its top-left corner by half its width and half its
            // height from the center.
            canvas.drawBitmap(giftBitmap, centerX - giftBitmap.getWidth() / 2f,
                    centerY - giftBitmap.getHeight() / 2f, paint);
        }

        canvas.restore();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);

        // On becoming visible, a spin is queued only if no trigger is already pending. Hiding the
        // view drops every pending message.
        if (visibility == VISIBLE) {
            if (handler != null && !handler.hasMessages(100)) {
                scheduleSpin();
            }
        } else if (visibility == INVISIBLE || visibility == GONE) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The running spin is cancelled first, since its end listener queues another spin; pending
        // messages are then cleared so the handler stops driving this view once it is detached.
        animator.cancel();
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    /**
     * Replaces any pending trigger with one due in 1000 ms, so this path never stacks triggers.
     */
    final void scheduleSpin() {
        if (handler != null) {
            handler.removeMessages(100);
            handler.sendEmptyMessageDelayed(100, 1000);
        }
    }

    public void refreshSpin() {
        // Uses the view's own visibility: a visible view starts a spin, and any other state stops
        // drawing the gift.
        GiftShowImageView.this.setSpinning(GiftShowImageView.this.getVisibility() == VISIBLE);
    }

    private synchronized void setSpinning(boolean run) {
        if (run) {
            // Cancelling runs the listener, which clears spinning and queues a trigger. Spinning
            // is set again right after, so the new spin still draws.
            if (animator.isRunning()) {
                animator.cancel();
            }
            
            spinning = true;
            // One full turn takes 625 ms and is eased at both ends.
            animator.setDuration(625);
            animator.setInterpolator(interpolator);
            animator.start();
        } else {
            spinning = false;
            invalidate();
        }
    }

}
