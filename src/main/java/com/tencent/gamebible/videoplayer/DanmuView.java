/*
 * Draws scrolling text comments over the video. addDanmu places each new item at the right edge on
 * the next text row and invalidates. onDraw moves every item left by a step scaled to the view
 * width and the item's duration, removes items that have left the screen or cannot draw, and
 * re-invalidates every 5 ms while anything moves. When VideoPlayerLayout removes the view and
 * continue-on-hide is set, DanmuScrollTask moves the same list. The paused, landscape and stopped
 * flags govern both paths.
 */
package com.tencent.gamebible.videoplayer;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.gamebible.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DanmuView extends View {
    /**
     * Shared by onDraw and DanmuScrollTask; each removes finished items through its own iterator.
     */
    volatile ArrayList<Danmu> danmus = new ArrayList<Danmu>();
    boolean paused;
    boolean landscape;
    private boolean stopped;

    private boolean randomY = false;

    private int rowIndex = 0;
    /**
     * With the reset check in layoutDanmu, rows 0 through 5 are used, six rows in all.
     */
    private int maxRows = 5;

    Paint paint;
    private boolean continueOnHide;

    public DanmuView(Context context) {
        super(context);
        initPaint();
    }

    public void initPaint() {
        paint = new TextPaint();
        paint.setColor(0xFFFFFFFF);
        // White text at 18dp by default; the XML textColor and textSize override these in the
        // attribute constructor.
        paint.setTextSize(18 * getResources().getDisplayMetrics().density);
    }

    public DanmuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DanmuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.DanmuView, defStyle, 0);
        paint.setColor(array.getColor(R.styleable.DanmuView_android_textColor, paint.getColor()));
        paint.setTextSize(array.getDimension(R.styleable.DanmuView_android_textSize, paint.getTextSize()));
        array.recycle();
    }

    public void addDanmu(Danmu danmu) {
        if (layoutDanmu(danmu)) {
            // Invalidates only when the item was actually added.
            postInvalidate();
        }
    }

    public void clear() {
        danmus.clear();
        postInvalidate();
    }

    public void addDanmus(List<? extends Danmu> danmus) {
        // Each addDanmu may already invalidate; the final postInvalidate runs even if nothing was
        // added.
        for (Danmu danmu : danmus) {
            addDanmu(danmu);
        }
        postInvalidate();
    }

    // Places a new danmu at the right edge, cycling through text rows from the top
    private boolean layoutDanmu(Danmu danmu) {
        boolean modified = false;
        // An item already in the list, or any item after release, is ignored; x starts at the
        // current width, so before layout (width 0) items start at the left edge.
        if (!danmus.contains(danmu) && !stopped) {
            danmu.x = getWidth();
            if (randomY) {
                danmu.y = (float) (Math.random() * getHeight());
            } else {
                Paint p = danmu.paint == null ? this.paint : danmu.paint;
                Rect bounds = new Rect();
                // The bounds of "Hg" give a row height covering ascent and descent. Example:
                // height 24 px and density 2 put row 0 at y 30, row 1 at 54 and row 5 at 150, and
                // the seventh item wraps back to row 0.
                p.getTextBounds("Hg", 0, 2, bounds);
                if (rowIndex > maxRows) {
                    rowIndex = 0;
                }
                danmu.y = rowIndex++ * bounds.height() +  15 * getResources().getDisplayMetrics().density;
            }
            danmus.add(danmu);
            modified = true;
        }
        return modified;
    }

    public void release() {
        // Once stopped, layoutDanmu rejects every new item; nothing in this class clears the flag.
        stopped = true;
        danmus.clear();
        removeCallbacks(scrollTask);
    }

    public void pause() {
        // Only movement stops; onDraw still draws items where they are but no longer
        // re-invalidates.
        paused = true;
    }

    public void resume() {
        paused = false;
        // The invalidate restarts the onDraw loop that ended while paused.
        postInvalidate();
    }

    public void setContinuePlayOnHide(boolean continueOnHide) {
        this.continueOnHide = continueOnHide;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape halves the per-frame step in both onDraw and DanmuScrollTask.
        landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    Runnable scrollTask = new DanmuScrollTask(this);

    void startScroll() {
        // Without continueOnHide no background loop starts, and positions freeze until the view is
        // drawn again.
        if (continueOnHide) {
            post(scrollTask);
        }
    }

    void stopScroll() {
        removeCallbacks(scrollTask);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        try {
            boolean scrolling = false;
            Iterator<Danmu> iterator = danmus.iterator();
            while (iterator.hasNext()) {
                Danmu danmu = iterator.next();
                if (danmu.paint == null) {
                    danmu.paint = paint;
                }
                if (!paused) {
                    // An item is dropped once its right end passes x 0; for a TextDanmu the length
                    // comes from measuring its text.
                    if (danmu.x < -danmu.getLength()) {
                        iterator.remove();
                        continue;
                    }
                    // Step per frame is 10 × width / duration: width 1080 and duration 3000 give
                    // 3.6 px in portrait and 1.8 px in landscape.
                    float delta = 10 * ((float) getWidth() / danmu.duration);
                    danmu.x -= (landscape ? 0.5f : 1.0f) * delta;
                }
                // A false from draw removes the item; TextDanmu returns false with no paint, empty
                // text, or y at or above the top (y <= 0).
                if (danmu.draw(canvas)) {
                    scrolling = !paused;
                } else {
                    iterator.remove();
                }
            }
            // Re-invalidates after 5 ms only if some item drew while not paused; an empty list or
            // the paused state ends the loop until the next add or resume.
            if (scrolling) {
                postInvalidateDelayed(5);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Positions scale only when old and new sizes are all non-zero, which avoids dividing by
        // zero on the first layout; a width change from 800 to 1600 doubles each x.
        if (w != 0 && h != 0 && oldh != 0 && oldw != 0) {
            for (Danmu danmu : this.danmus) {
                danmu.x *= (float) w / oldw;
                danmu.y *= (float) h / oldh;
            }
        }
    }

    /**
     * Base item: duration (default 3000) sets its speed, a null paint is filled with the view's
     * paint on the first draw or scroll, and draw returns false to have the item removed.
     */
    public static abstract class Danmu {
        public float x, y;
        public long duration = 3000;
        public Paint paint;
        float length = 0;

        public float getLength() {
            return length;
        }

        public abstract boolean draw(Canvas canvas);
    }

    public static class TextDanmu extends Danmu {

        public String text;

        @Override
        public float getLength() {
            // Measured once after a paint is set, then cached; until then length stays 0, so the
            // off-screen test treats the item as zero-width.
            if (paint != null && length == 0) {
                length = paint.measureText(text, 0, text.length());
            }
            return length;
        }

        public TextDanmu(String text) {
            this.text = text;
        }

        @Override
        public boolean draw(Canvas canvas) {
            if (paint == null || TextUtils.isEmpty(text) || y <= 0) {
                return false;
            }
            canvas.drawText(text, x, y, paint);
            return true;
        }
    }
}
