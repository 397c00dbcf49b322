/*
 * Draws an image with a pie-shaped progress wedge behind it. When the gift count is above zero, it
 * also draws a small circular badge in the top-left corner holding that count. onMeasure computes
 * the geometry: the wedge rectangle around the padded center, the badge radius and the text
 * origin. Progress ranges from 0 to maxProgress, and each setter that changes the view invalidates
 * it.
 */
package com.tencent.gamebible.live.gift;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.R;

import unnamed.ConditionalLog;

/**
 * Gift icon View.
 */
public class LiveGiftImageView extends ImageView {
    private Paint arcPaint;
    private Paint textPaint;
    private Paint bgPaint;

    /**
     * Stays zero-sized until the first measure.
     */
    private RectF progressRect = new RectF(0, 0, 0, 0);
    private int maxProgress = 100;
    private int progress = 0;

    private float centerX = 0;
    private float centerY = 0;
    private float radius = 0;

    private String giftNumText;
    private float textX;
    private float textY;
    private float textWidth;
    private float textHeight;
    private float textBgRadius = 0;

    private int giftNum = 0;

    public LiveGiftImageView(Context context) {
        this(context, null);
    }

    public LiveGiftImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveGiftImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints();
    }

    private void initPaints() {
        int progress_color = getResources().getColor(R.color.e);
        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setStyle(Paint.Style.FILL);
        arcPaint.setColor(progress_color);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(getResources().getColor(R.color.b));
        textPaint.setTextSize(DisplayUtils.dpToPx(11f));

        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setColor(getResources().getColor(R.color.f));
    }

    /**
     * The order matters: the rectangle needs the center and radius, and the text position needs
     * textBgRadius.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        computeCenter();
        computeRect();
        computeRadius();
        computeTextPosition();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        // The sweep is in degrees and starts at 270, so the wedge grows clockwise from the top:
        // progress 25 of 100 gives 90 degrees.
        float progress_arc = getProgress() * 360f / getMax();
        canvas.drawArc(progressRect, 270, progress_arc, true, arcPaint);
        canvas.restore();

        // The wedge is drawn before super.onDraw, so the image covers it. The badge is drawn
        // afterwards and sits above the image.
        super.onDraw(canvas);

        canvas.save();
        if (getGiftNum() > 0) {
            // The badge's center coordinates and radius are all textBgRadius, so it touches the
            // top and left edges. textY adds half the text height to center the digits vertically.
            canvas.drawCircle(textBgRadius, textBgRadius, textBgRadius, bgPaint);
            canvas.drawText(String.valueOf(getGiftNum()), textX, textY, textPaint);
        }
        canvas.restore();
    }

    public int getProgress() {
        return progress;
    }

    public int getMax() {
        return maxProgress;
    }

    public void setMax(int max) {
        if (max > 0) {
            maxProgress = max;
            invalidate();
        }
    }

    /**
     * Text position uses textBgRadius, which only onMeasure sets. It is recomputed on measure.
     */
    public void setGiftnum(int num) {
        giftNum = num;
        computeTextPosition();
        invalidate();
    }

    public int getGiftNum() {
        return giftNum;
    }

    /**
     * Non-positive units are ignored. The sum is clamped at max, so 90 plus 20 of 100 gives 100.
     */
    public void addProgress(int unit) {
        if (unit > 0) {
            int progress = getProgress() + unit;
            if (progress > getMax()) {
                progress = getMax();
            }
            setProgress(progress);
        }
    }

    public boolean isFull() {
        return progress >= maxProgress;
    }

    /**
     * Values outside 0 to max are dropped without any change.
     */
    public void setProgress(int value) {
        if (value <= getMax() && value >= 0) {
            progress = value;
            invalidate();
        }
    }

    private void computeCenter() {
        // The radius is half the full measured width, while the center is offset by padding.
        radius = getMeasuredWidth() / 2f;
        centerX = (getMeasuredWidth() - getPaddingLeft() - getPaddingRight()) / 2f + getPaddingLeft();
        centerY = (getMeasuredHeight() - getPaddingTop() - getPaddingBottom()) / 2f + getPaddingTop();
    }

    private void computeRect() {
        progressRect.left = centerX - radius;
        progressRect.top = centerY - radius;
        progressRect.right = centerX + radius;
        progressRect.bottom = centerY + radius;
    }

    private void computeRadius() {
        // The badge diameter is fixed at 15 dp.
        textBgRadius = DisplayUtils.dpToPx(15f) / 2f;
    }

    /**
     * Before the first measure textBgRadius is 0, so the text origin sits at the corner until
     * onMeasure recomputes it.
     */
    private void computeTextPosition() {
        giftNumText = String.valueOf(getGiftNum());
        Rect rect = new Rect();
        textPaint.getTextBounds(giftNumText, 0, giftNumText.length(), rect);

        textWidth = rect.width();
        textHeight = rect.height();

        textX = textBgRadius;
        textY = textBgRadius + textHeight / 2;

        ConditionalLog.debug("gift", "gift st=" + textX + ",end=" + textY + ",mDrawTextWidth = " + textWidth
                + ",mTextBgCircleRadius=" + textBgRadius + ",left=" + rect.left);
    }

}
