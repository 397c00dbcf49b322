/*
 * Draws a grey ring and, after setProgress, a gradient arc swept equally both ways from the bottom
 * of the ring. Geometry and paints are rebuilt on every measure from the smaller side, so drawing
 * relies on onMeasure having run first. The first setProgress starts a frame-count animation that
 * draw() drives with postInvalidateDelayed. Once that animation finishes, later calls redraw
 * straight at the new angle.
 */
package com.tencent.gamebible.channel.infopage.medal.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.component.utils.DisplayUtils;

public class CircleProgressView extends View {
    private int viewWidth;
    private int viewHeight;

    /**
     * 绘制底部灰色圆环的画笔
     */
    private Paint basePaint;

    /**
     * 绘制运动范围的渐变画笔 长的一端为镜像
     */
    private Paint progressPaint;
    /**
     * Draws the counter-clockwise half using the negated sweep, so the two arcs mirror each other
     * around the bottom point.
     */
    private Paint mirrorPaint;

    /**
     * 绘制运动范围的渐变
     */
    private LinearGradient gradientA;
    private LinearGradient gradientB;

    /**
     * 扇形所在的矩形
     */
    private RectF arcRect;

    /**
     * 圆心坐标
     */
    private float centerOffset;

    /**
     * 扇形半径
     */
    private float radius;

    /*
     * 扇形扫过的角度
     */
    private float sweepAngle = 0;

    /**
     * 绘图动画的相关变量
     */
    private boolean animating = false;
    private boolean finished = false; //绘图结束后的整个状态
    private int frameDelay = 10; //每帧的绘制周期
    private int duration = 400;  //动画持续时间
    private int frameCount = 0; //过了多少帧
    /**
     * 1 selects gradientB and 2 selects gradientA in draw().
     */
    private int mode = 1; //绘制的模式


    public CircleProgressView(Context context) {
        super(context);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initPaints() {
        // Uses the smaller side so the ring fits a non-square view. E.g. a 200x300 view gives size
        // 200, centre 100, arc rect 20..180 and radius 80, with the ring anchored at the top-left.
        float size = (viewHeight >= viewWidth) ? viewWidth : viewHeight;

        float smallPadding = (float) (size * 0.1);
        float bigPadding = (float) (size * 0.9);
        centerOffset = size / 2;
        radius = (bigPadding - smallPadding) / 2;

        //初始化底环画笔
        basePaint = new Paint();
        basePaint.setAntiAlias(true); //设置抗锯齿
        basePaint.setColor(Color.parseColor("#efeff4")); //设置颜色
        basePaint.setStyle(Paint.Style.STROKE); //设置为空心画笔
        basePaint.setStrokeWidth(DisplayUtils.dpToPx(getContext(), 4.0F)); // 设置画笔宽度

        arcRect = new RectF(smallPadding, smallPadding, bigPadding, bigPadding);

        //初始化动画画笔
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true); //设置抗锯齿
        progressPaint.setColor(this.getResources().getColor(android.R.color.holo_blue_bright)); //设置颜色
        progressPaint.setStrokeWidth(DisplayUtils.dpToPx(getContext(), 7.0F)); // 设置画笔宽度
        progressPaint.setStyle(Paint.Style.STROKE); //设置为空心画笔
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeJoin(Paint.Join.BEVEL);

        //初始化镜像画笔
        mirrorPaint = new Paint();
        mirrorPaint.setAntiAlias(true); //设置抗锯齿
        mirrorPaint.setColor(this.getResources().getColor(android.R.color.holo_blue_bright)); //设置颜色
        mirrorPaint.setStrokeWidth(DisplayUtils.dpToPx(getContext(), 7.0F)); // 设置画笔宽度
        mirrorPaint.setStyle(Paint.Style.STROKE); //设置为空心画笔
        mirrorPaint.setStrokeCap(Paint.Cap.ROUND);
        mirrorPaint.setStrokeJoin(Paint.Join.BEVEL);

        // Both gradients run vertically from y=size to y=0 with the same colours, so modes 1 and 2
        // draw alike.
        gradientA = new LinearGradient(size / 2, size, size / 2, 0, Color.parseColor("#39a6fa"), Color.parseColor("#82dffe"), Shader.TileMode.CLAMP);
        gradientB = new LinearGradient(size / 2, size, size / 2, 0, Color.parseColor("#39a6fa"), Color.parseColor("#82dffe"), Shader.TileMode.CLAMP);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(viewWidth, viewHeight);
        // Rebuilt on each measure pass so ring geometry follows the latest size.
        initPaints();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Only the base ring is drawn here; the arcs are added in draw() after super.draw() has
        // called this method.
        canvas.drawCircle(centerOffset, centerOffset, radius, basePaint);
    }

    /**
     * Before the first animation finishes, each call sets the animation going towards the new
     * angle. frameCount is not reset, so a call mid-animation continues from the current frame.
     * After finishing, the view jumps straight to the angle.
     */
    public void setProgress(int mode, float angle) {

        this.mode = mode;
        if (finished) {
            sweepAngle = angle;
            invalidate();
        } else {
            animating = true;
            sweepAngle = angle;
            invalidate();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);


        // Any other mode keeps the shader left from the previous draw.
        switch (mode) {
            case 1:
                progressPaint.setShader(gradientB);
                mirrorPaint.setShader(gradientB);
                break;
            case 2:
                progressPaint.setShader(gradientA);
                mirrorPaint.setShader(gradientA);
                break;
        }


        // After finishing, every redraw paints both full arcs.
        if (finished) {
            canvas.drawArc(arcRect, 90f, sweepAngle, false, progressPaint);
            canvas.drawArc(arcRect, 90f, -sweepAngle, false, mirrorPaint);

        }

        if (animating) {
            // With duration 400 and frameDelay 10 the end comes when frameCount reaches 40. That
            // gives fractions 0, 0.025 … 0.975 and then the full angle.
            if (duration <= frameDelay * frameCount) {
                animating = false;
                finished = true;
                frameCount = 0;
                //最后一帧，准备保存
                canvas.drawArc(arcRect, 90f, sweepAngle, false, progressPaint);
                canvas.drawArc(arcRect, 90f, -sweepAngle, false, mirrorPaint);
                canvas.save();
            } else {
                // Timing counts frames rather than elapsed time, so slow frames stretch the
                // animation beyond 400 ms.
                postInvalidateDelayed(frameDelay);
                //绘制动画的每一帧
                canvas.drawArc(arcRect, 90f, sweepAngle * ((float) (frameCount * frameDelay) / (float) duration), false, progressPaint);
                canvas.drawArc(arcRect, 90f, -sweepAngle * ((float) (frameCount * frameDelay) / (float) duration), false, mirrorPaint);
                frameCount++;
            }
        }
    }
}
