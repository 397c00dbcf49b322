/*
 * Draws a horizontal two-colour bar split in proportion to two values, with an icon marking the
 * split. draw computes the split position and paints a lighter track. It then paints each part
 * with a darker cap strip underneath, and finally the icon over the split. setProgress stores the
 * values, clamps negatives to 0 and invalidates the view.
 */
package com.tencent.gamebible.channel.pk.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.R;

public class ProgressView extends View {

    /**
     * 进度条的高度
     */
    private static final int barHeight = DisplayUtils.dpToPx(17.0F);

    /**
     * 进度条末端的高度
     */
    private static final int capHeight = DisplayUtils.dpToPx(6.0F);

    /**
     * 进度条外延
     */
    private static final int trackPadding = DisplayUtils.dpToPx(2.0F);

    /**
     * 左边留白宽度
     */
    private static final int leftPadding = DisplayUtils.dpToPx(12.0F);

    /**
     * 右边留白宽度
     */
    private static final int rightPadding = DisplayUtils.dpToPx(10.0F);

    /**
     * 左边预留宽度
     */
    private static final int leftLabelWidth = DisplayUtils.dpToPx(95.0F);

    /**
     * 右边预留宽度
     */
    private static final int rightLabelWidth = DisplayUtils.dpToPx(60.0F);

    private Paint paint;

    /**
     * 头像小头图标
     */
    private Drawable icon;

    /**
     * 小头图标的高度
     */
    private int iconHeight;

    /**
     * 基准线
     */
    private int baseline;

    private float leftValue = 0;
    /**
     * Before setProgress is called, left 0 and right 233 place the split at its minimum position,
     * leftLabelWidth.
     */
    private float rightValue = 233;

    public ProgressView(Context context) {
        super(context);
        init();
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        paint = new Paint();
        icon = getResources().getDrawable(R.drawable.mb);
        iconHeight = icon.getIntrinsicHeight();

        setBackgroundColor(getResources().getColor(R.color.f9));
        // baseline is half the height of a bar plus its cap, used to centre the icon vertically on
        // that block.
        baseline = (barHeight + capHeight)/2;
    }

    public void setProgress(int leftValue, int rightValue) {
        this.leftValue = leftValue >= 0 ? leftValue : 0;
        this.rightValue = rightValue >= 0 ? rightValue : 0;

        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        final int checkPoint = canvas.getSaveCount();

        final int rightDis = getWidth();
        // The result is an x position from the view's left edge, not a width from leftPadding; the
        // left bar runs from leftPadding to it.
        final float leftBarWidth = computeBarWidth(rightDis);

        // The track starts trackPadding above the bars, which start at half the icon height, and
        // extends trackPadding below the caps.
        drawTrack(iconHeight/2 - trackPadding, rightDis, canvas);
        final Rect leftBarRect = drawBar(leftPadding, iconHeight/2, (int) leftBarWidth, canvas, "#488bf4");
        drawBarCap(leftPadding, leftBarRect.bottom, leftBarRect.right, canvas, "#3f7ad6");

        // The right part starts where the left bar ends, at the same top, and runs to the track's
        // right edge.
        final Rect rightBarRect = drawBar(leftBarRect.right, leftBarRect.top, rightDis - rightPadding, canvas, "#ffd200");
        drawBarCap(rightBarRect.left, rightBarRect.bottom, rightDis - rightPadding, canvas, "#efb800");

        // The icon is drawn last so it lies over both parts.
        drawIcon(leftBarRect.right, leftBarRect.top, canvas);

        canvas.restoreToCount(checkPoint);
    }

    /**
     * 绘制底色
     */
    private void drawTrack(int top, int rightDis, Canvas canvas) {
        final Rect track = new Rect();
        track.left = leftPadding;
        track.top = top;
        track.right = rightDis - rightPadding;
        track.bottom = barHeight + top +  capHeight + trackPadding * 2;

        paint.setColor(Color.parseColor("#a3c5f9"));
        canvas.drawRect(track, paint);
    }

    private Rect drawBar(int left, int top, int right, Canvas canvas, String color) {
        final Rect barRect = new Rect();
        barRect.left = left;
        barRect.top = top;;
        barRect.right = right;
        barRect.bottom = barHeight + top;

        paint.setColor(Color.parseColor(color));
        canvas.drawRect(barRect, paint);
        return barRect;
    }

    private Rect drawBarCap(int left, int top, int right, Canvas canvas, String color) {
        final Rect barCapRect = new Rect();
        barCapRect.left = left;
        barCapRect.top = top;
        barCapRect.right = right;
        barCapRect.bottom = capHeight + top;

        paint.setColor(Color.parseColor(color));
        canvas.drawRect(barCapRect, paint);
        return barCapRect;
    }

    /**
     * 绘制小头像
     */
    private void drawIcon(int left, int top, Canvas canvas) {
        // The icon is shifted left by half its height and centred vertically on the bar and cap
        // block.
        final int iconLeft = left - iconHeight / 2;
        final int iconTop = baseline + top - iconHeight / 2;

        icon.setBounds(iconLeft, iconTop, iconLeft + icon.getIntrinsicWidth(), iconTop + icon.getIntrinsicHeight());
        icon.draw(canvas);
    }

    /**
     * 计算左边进度条的宽度
     */
    private float computeBarWidth(int totalWidth) {
        // Worked example at 1 dp to 1 px: width 400 leaves barWidth 400 - (12 + 10 + 95 + 60) =
        // 223. Values 3 and 1 give 95 + 223 * 0.75 = 262.25. Both values 0 give 95 + 111, since
        // 223/2 is integer division.
        final int barWidth = totalWidth - (leftPadding + rightPadding + leftLabelWidth + rightLabelWidth);

        final float total = leftValue + rightValue;
        if (total > 0) {
            return leftLabelWidth + barWidth * (leftValue/total);
        }
        return leftLabelWidth + barWidth/2;
    }

}
