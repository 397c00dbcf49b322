/*
 * Layers a transparent edit text under an image in one frame, so the image looks like it has a
 * text cursor beside it. The edit text's typed text and background are invisible; the inner
 * subclass draws its own blinking 3 dp bar at its left or right edge instead of the platform
 * cursor. setCursorVisible and setCursorAtEndPosition change the inner edit text's state and
 * invalidate it. Each redraw then draws or skips the bar and schedules the next blink.
 */
package com.tencent.gamebible.widget.richtext;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.component.ui.widget.image.AsyncImageView;
import com.tencent.component.utils.InputMethodUtils;

import java.lang.reflect.InvocationTargetException;

public class CursorImageView extends FrameLayout {

    public FriendlyEditText editText;
    public AsyncImageView imageView;

    public CursorImageView(Context context) {
        this(context, null);
    }

    public CursorImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CursorImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews(context, attrs, defStyleAttr);
    }

    private void initViews(Context context, AttributeSet attrs, int defStyleAttr) {
        // The app's image view subclass is loaded by reflection; fall back to the plain one when it is unavailable
        try {
            imageView = (AsyncImageView) Class.forName("com.tencent.gamebible.image.GameBibleAsyncImageView")
                    .getConstructor(Context.class)
                    .newInstance(context);
        } catch (ClassNotFoundException | NoSuchMethodException | InvocationTargetException | IllegalAccessException | InstantiationException e) {
            imageView = new AsyncImageView(context);
        }
        // The image fills the width, keeps its own height and is centred, 5 dp below the top.
        imageView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        ((LayoutParams) imageView.getLayoutParams()).gravity = Gravity.CENTER;
        ((LayoutParams) imageView.getLayoutParams()).topMargin = InputMethodUtils.dpToPx(5.0F, context);

        // The edit text is added before the image, so FrameLayout draws the image over it. Text
        // colour 0 is fully transparent, so typed characters never show.
        editText = new InnerEditText(context);
        editText.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        editText.setBackgroundColor(0);
        addView(editText);
        editText.setTextColor(0);
        editText.setMaxLines(2);

        addView(imageView);
    }

    /**
     * Goes through InnerEditText's override, which only records the flag. The invalidate makes
     * onDraw run again, which starts the blink loop or, once the flag is false, stops rescheduling
     * it.
     */
    public void setCursorVisible(boolean visible) {
        editText.setCursorVisible(visible);
        if (visible) {
            editText.requestFocus();
        } else {
            editText.clearFocus();
        }
        editText.invalidate();
    }

    public boolean isCursorVisible2() {
        return editText.isCursorVisible();
    }

    /**
     * editText is a public field, so the cast can fail if it is replaced. A failed cast reports
     * false.
     */
    public boolean getCursorAtEndPosition() {
        try {
            return ((InnerEditText) editText).atEndPosition;
        } catch (Exception e) {
            return false;
        }
    }

    public void setCursorAtEndPosition(boolean flag) {
        try {
            ((InnerEditText) editText).atEndPosition = flag;
            editText.invalidate();
        } catch (Exception e) {
        }
    }

    /**
     * Only the edit text is affected; when disabled it is GONE, leaving only the image.
     */
    @Override
    public void setEnabled(boolean enabled) {
        editText.setEnabled(enabled);
        editText.setVisibility(enabled ? VISIBLE : GONE);
    }

    /**
     * Both children get the listener, because the image covers part of the edit text and would
     * otherwise take the tap.
     */
    @Override
    public void setOnClickListener(View.OnClickListener l) {
        imageView.setOnClickListener(l);
        editText.setOnClickListener(l);
    }

    static class InnerEditText extends FriendlyEditText {

        /**
         * Our own cursor flag, kept apart from the platform cursor, which stays off.
         */
        boolean cursorVisible;
        boolean blinkOn;
        Paint cursorPaint;
        private Runnable blinkRunnable;
        /**
         * True places the bar at the right edge, false at the left.
         */
        private boolean atEndPosition = true;

        public InnerEditText(Context context) {
            super(context);
        }

        public InnerEditText(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public InnerEditText(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // Any pending blink is dropped before drawing, so at most one is queued. Only a
            // visible cursor reposts it.
            removeCallbacks(blinkRunnable);
            if (cursorVisible) {
                // The paint and the blink task are created lazily, on the first draw with the
                // cursor visible.
                if (cursorPaint == null) {
                    cursorPaint = new Paint();
                    cursorPaint.setStyle(Paint.Style.FILL);
                    cursorPaint.setColor(0xFF4CBEFF);
                    blinkRunnable = new CursorBlinkTask(this);
                }

                if (blinkOn) {
                    // If dpToPx gives 6 px and the view is 300 px wide, the end position draws x
                    // 294 to 300; the start position draws 0 to 6. Both span the full height.
                    int width = InputMethodUtils.dpToPx(3.0F, getContext());
                    int start;
                    if (atEndPosition) {
                        start = getWidth() - width;
                    } else {
                        start = 0;
                    }
                    canvas.drawRect(start, 0.0F, start + width, getHeight(), cursorPaint);
                }

                // Schedules the next blink step in 1000 ms.
                postDelayed(blinkRunnable, 1000L);
            }
        }

        @Override
        public void setCursorVisible(boolean visible) {
            cursorVisible = visible;
            // The platform cursor is always switched off; onDraw's bar takes its place.
            super.setCursorVisible(false);
        }

        @Override
        public boolean isCursorVisible() {
            return cursorVisible;
        }
    }
}
