/*
 * A view animation that rotates between two angles about a pivot at half the width and 0.325 of
 * the height, then shifts by an interpolated offset. The constructor stores raw values and types.
 * initialize resolves them to pixels once the view size is known. applyTransformation builds the
 * matrix on each frame from those resolved fields, so initialize must run first.
 */
package com.tencent.gamebible.publish.menu;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public class RotateTranslateAnimation extends Animation {

    private float fromX;
    private float toX;
    private float fromY;
    private float toY;
    private int fromXType = ABSOLUTE;
    private int toXType = ABSOLUTE;
    private int fromYType = ABSOLUTE;
    private int toYType = ABSOLUTE;
    private float fromXValue = 0.0f;
    private float toXValue = 0.0f;
    private float fromYValue = 0.0f;
    private float toYValue = 0.0f;
    private int pivotXType = Animation.ABSOLUTE;
    private int pivotYType = Animation.ABSOLUTE;
    private float pivotXValue = 0.0f;
    private float pivotYValue = 0.0f;

    private float pivotX;
    private float pivotY;

    private float fromDegrees;
    private float toDegrees;

    /**
     * Translation values are taken as absolute pixels; the pivot ignores the arguments and is
     * always relative to self.
     */
    public RotateTranslateAnimation(float fromXValue, float toXValue, float fromYValue, float toYValue,
                                    float fromDegrees, float toDegrees) {
        this.fromXValue = fromXValue;
        this.toXValue = toXValue;
        this.fromYValue = fromYValue;
        this.toYValue = toYValue;
        this.fromXType = ABSOLUTE;
        this.toXType = ABSOLUTE;
        this.fromYType = ABSOLUTE;
        this.toYType = ABSOLUTE;

        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.pivotXValue = 0.5f;
        this.pivotXType = Animation.RELATIVE_TO_SELF;
        this.pivotYValue = 0.325f;
        this.pivotYType = Animation.RELATIVE_TO_SELF;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        float degrees = fromDegrees + ((toDegrees - fromDegrees) * interpolatedTime);
        // A pivot at the origin, as before initialize, uses the plain rotation, which gives the
        // same matrix.
        if (pivotX == 0.0f && pivotY == 0.0f) {
            t.getMatrix().setRotate(degrees);
        } else {
            t.getMatrix().setRotate(degrees, pivotX, pivotY);
        }

        float dx = fromX;
        float dy = fromY;

        if (fromX != toX) {
            // Example: fromX 0, toX 200 and interpolatedTime 0.25 give dx 50; equal ends keep the
            // start value.
            dx = fromX + ((toX - fromX) * interpolatedTime);
        }
        if (fromY != toY) {
            dy = fromY + ((toY - fromY) * interpolatedTime);
        }

        // The translation is applied after the rotation, so the view turns about its pivot and the
        // rotated image is then shifted.
        t.getMatrix().postTranslate(dx, dy);
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);

        fromX = resolveSize(fromXType, fromXValue, width, parentWidth);
        toX = resolveSize(toXType, toXValue, width, parentWidth);
        fromY = resolveSize(fromYType, fromYValue, height, parentHeight);
        toY = resolveSize(toYType, toYValue, height, parentHeight);
        // Example: an 80 by 80 view resolves the pivot to x 40 and y 26.
        pivotX = resolveSize(pivotXType, pivotXValue, width, parentWidth);
        pivotY = resolveSize(pivotYType, pivotYValue, height, parentHeight);
    }
}
