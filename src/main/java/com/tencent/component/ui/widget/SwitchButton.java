/*
 * A CompoundButton drawn by hand. setChecked records when a slide starts, and onDraw turns the
 * time passed into a thumb position from 0 (left) to 1 (right). onDraw then colours the track by
 * that position and asks for another frame until the slide ends. skipAnimation makes the next real
 * change jump instead.
 */
package com.tencent.component.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * An on/off switch: a rounded track with a round thumb that slides to the right when checked.
 */
public class SwitchButton extends CompoundButton {
    private static final int COLOR_ON = 0xFF4CD964;
    private static final int COLOR_OFF = 0xFFCCCCCC;
    private static final long SLIDE_MILLIS = 150;

    /**
     * Set for the next change only: the thumb jumps instead of sliding.
     */
    boolean skipAnimation;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    /**
     * Where the thumb sits along the track: 0 is off, 1 is on.
     */
    private float position;
    /**
     * Start time of the running slide, or -1 when none runs.
     */
    private long slideStart = -1;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        // Starts at rest in the initial state.
        position = isChecked() ? 1f : 0f;
    }

    /**
     * Sets the state on the UI thread without the slide.
     */
    public void setCheckedImmediately(boolean checked) {
        post(new SwitchCheckRunnable(this, checked));
    }

    @Override
    public void setChecked(boolean checked) {
        // Worked out before super.setChecked, because afterwards isChecked already equals checked.
        boolean changed = checked != isChecked();
        super.setChecked(checked);
        if (changed) {
            if (skipAnimation) {
                position = checked ? 1f : 0f;
                slideStart = -1;
            } else {
                slideStart = System.currentTimeMillis();
            }
            // Cleared only on a real change: a call that leaves the state unchanged keeps the flag
            // set.
            skipAnimation = false;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Asks for 52 by 32 dp: at density 2 that is 104 by 64 px, and resolveSize lets an exact
        // spec from the parent win.
        setMeasuredDimension(resolveSize((int) (52 * density), widthMeasureSpec),
                resolveSize((int) (32 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float target = isChecked() ? 1f : 0f;
        if (slideStart >= 0) {
            // Example: 75 ms into a slide, done is 0.5, so the position is 0.5 either way. A
            // reversal mid-slide starts a new slide from the far end.
            float done = Math.min(1f, (System.currentTimeMillis() - slideStart) / (float) SLIDE_MILLIS);
            position = isChecked() ? done : 1f - done;
            if (done >= 1f)
                slideStart = -1;
            else
                postInvalidateOnAnimation();
        } else {
            position = target;
        }
        float w = getWidth(), h = getHeight();
        float radius = h / 2f;
        track.set(0, 0, w, h);
        // The track colour flips at the halfway point of the slide.
        paint.setColor(position > 0.5f ? COLOR_ON : COLOR_OFF);
        // setColor sets the full colour with its alpha, so the next draw restores full opacity
        // after this dimming.
        if (!isEnabled())
            paint.setAlpha(128);
        canvas.drawRoundRect(track, radius, radius, paint);
        paint.setColor(Color.WHITE);
        float inset = h * 0.08f;
        // The thumb's centre runs from radius to w - radius. For 104x64 px that is 32 to 72, with
        // a radius shrunk by an inset of 8% of the height.
        float cx = radius + position * (w - 2 * radius);
        canvas.drawCircle(cx, radius, radius - inset, paint);
    }
}
