/*
 * Draws a circular progress indicator: a background ring, a progress arc or pie wedge chosen by
 * style, and a centered label. Appearance comes from styled attributes read once in the
 * constructor, and the setters for colors, sizes, text and angle only change fields that the next
 * onDraw reads. Progress is set either directly through setProgress, which clamps to max and calls
 * postInvalidate, or by startAnimation, whose update listener feeds each animated integer back
 * into setProgress.
 */
package com.tencent.gamebible.sticker.decals.down;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.tencent.gamebible.R;


public class CircleProgressBar extends View {
	private int circleColor;
	private int circleProgressColor;
	private int textColor;

	private float textSize;
	private float roundWidth;
	/**
	 * Volatile and read through synchronized accessors because setProgress may be called off the
	 * UI thread; onDraw reads it to turn progress into an angle and a percent.
	 */
	private volatile int max;
	private int progress = 0;
	private boolean textIsDisplayable;
	private int style;

	ValueAnimator animator = null;
	private String text;

	private int fillColor;

	private Paint paint = new Paint();
	private int startAngle;

	public CircleProgressBar(Context context) {
		this(context,null);
	}

	public CircleProgressBar(Context context, AttributeSet attrs) {
			this(context, attrs,0);
	}

	/**
	 * Attributes are read by index from the RoundProgressBar styleable, each with a default when
	 * absent, so max falls back to 100 and progress to 0; the TypedArray is recycled once every
	 * value has been copied into a field.
	 */
	public CircleProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

        // 获取自定义属性和默认值
        TypedArray tArray = context.obtainStyledAttributes(attrs,
                R.styleable.RoundProgressBar);

        circleColor = tArray.getColor(
                0,
                getResources().getColor(R.color.f9));
        circleProgressColor = tArray.getColor(
                1,
                getResources().getColor(R.color.l));
        textColor = tArray.getColor(
                3,
                getResources().getColor(R.color.f));
        textSize = tArray.getDimension(
                4, 15);

        roundWidth = tArray.getDimension(
                2,
                getResources().getDimensionPixelOffset(R.dimen.en));
        max = tArray.getInteger(
                5, 100);

        textIsDisplayable = tArray.getBoolean(
                6, false);
        style = tArray.getInt(
                11, 0);
        text = tArray.getString(7);
        progress = tArray.getInteger(8, 0);
        fillColor = tArray.getColor(
                9,
                getResources().getColor(R.color.f9));
        startAngle = tArray.getInteger(10, 0);

        tArray.recycle();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

        // Both centre coordinates come from the width, and the radius sits half a stroke in from
        // the edge so the ring stays inside the view: a width of 200 with roundWidth 10 gives
        // centre 100 and radius 95.
        int centre = getWidth() / 2;
        int radius = (int) (centre - roundWidth / 2.0f);

        paint.setColor(circleColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(roundWidth);
        paint.setAntiAlias(true);
        canvas.drawCircle(centre, centre, radius, paint);

        Log.e("log",""+centre);

        paint.setStrokeWidth(roundWidth);
        paint.setColor(circleProgressColor);

        // Bounding square of the ring; both arc styles draw inside it, so the arc lies on top of
        // the background circle.
        RectF oval = new RectF(centre - radius, centre - radius, centre
                + radius, centre + radius);

        switch (style) {
            // Style 0 strokes the arc from startAngle, sweeping progress*360/max degrees (25 of
            // 100 gives 90), then fills a disc of radius centre - roundWidth (90 in the example
            // above) inside the ring with fillColor.
            case 0:
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawArc(oval, startAngle, progress * 360.0F / max, false, paint);
                paint.setColor(fillColor);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(centre, centre, centre - roundWidth, paint);
                break;
            // Style 1 draws a filled pie wedge from angle 0, ignoring startAngle, and draws
            // nothing at zero progress; any other style value draws only the background ring and
            // the label.
            case 1:
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                if (progress != 0)
                    canvas.drawArc(oval, 0.0F, progress * 360.0F / max, true, paint);
                break;
        }

        // Stroke width goes back to 0 so the ring's stroke width does not thicken the glyphs.
        paint.setStrokeWidth(0.0F);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        // Truncates to a whole percent: 37 of 200 gives 18.
        int percent = (int) ((float) progress / max * 100.0F);

        // Custom text takes precedence; the percent label appears only when no text is set,
        // textIsDisplayable is true, the percent is above zero and the style is 0. Both are
        // centered horizontally by measured width, with the baseline lowered by half the text
        // size.
        if (!TextUtils.isEmpty(text)){
            float textWidth = paint.measureText(text);
            canvas.drawText(text, centre - textWidth / 2.0F, centre + textSize / 2.0F, paint);
        }else if ((textIsDisplayable && percent != 0) && (style == 0)) {
            String allText = percent + "%";

            canvas.drawText(allText, centre - paint.measureText(allText) / 2.0F, centre
                    + textSize / 2.0F, paint);
        }
    }

    public synchronized int getMax() {
		return max;
	}

	/**
	 * Rejects negatives but neither redraws nor adjusts the stored progress; the new max takes
	 * effect at the next setProgress or draw.
	 */
	public synchronized void setMax(int max) {
		if (max < 0) {
			throw new IllegalArgumentException("max not less than 0");
		}
		this.max = max;
	}

	public synchronized int getProgress() {
		return progress;
	}

	/**
	 * Values above max are clamped, so with max 100 a call with 130 stores 100; postInvalidate
	 * schedules the redraw and may be called from any thread.
	 */
	public synchronized void setProgress(int progress) {
        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }
        if (progress > max) {
            progress = max;
        }
        if (progress <= max) {
            this.progress = progress;
            postInvalidate();
        }
	}

    /**
     * Animates from the current progress to the current max, both read now. The animator is built
     * at once but started only after delay through a posted AnimationStarter, and each call
     * replaces the animator field.
     */
    public void startAnimation(long duration,long delay){
        animator = ValueAnimator.ofInt(this.progress, this.max);
        animator.setDuration(duration);

        animator.addUpdateListener(new ProgressUpdateListener(this));
        postDelayed(new AnimationStarter(this), delay);
    }

    /**
     * end() finishes the animation at its end value before the update listeners are removed; after
     * removal no further setProgress calls come from this animator.
     */
    public void cancelAnimation(){
        if(animator != null){
            animator.end();
            animator.removeAllUpdateListeners();
        }
    }

    public int getCricleColor() {
		return circleColor;
	}

	public void setCricleColor(int cricleColor) {
		this.circleColor = cricleColor;
	}

	public int getCricleProgressColor() {
		return circleProgressColor;
	}

	public void setCricleProgressColor(int cricleProgressColor) {
		this.circleProgressColor = cricleProgressColor;
	}

	public int getTextColor() {
		return textColor;
	}

	public void setTextColor(int textColor) {
		this.textColor = textColor;
	}

	public float getTextSize() {
		return textSize;
	}

	public void setTextSize(float textSize) {
		this.textSize = textSize;
	}

	public float getRoundWidth() {
		return roundWidth;
	}

	public void setRoundWidth(float roundWidth) {
		this.roundWidth = roundWidth;
	}

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    public int getStartAngle() {
        return startAngle;
    }

    public void setStartAngle(int startAngle) {
        this.startAngle = startAngle;
    }
}
