/*
 * When the view gets shorter, it finds the descendant whose id is targetViewId and, after the
 * current layout, scrolls smoothly just far enough to bring that view fully on screen.
 */
package com.tencent.component.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * A ScrollView that keeps a target view in sight when its size changes (for example when the
 * soft keyboard opens).
 */
public class ExtendScrollView extends ScrollView {
    /**
     * NO_ID turns the behaviour off.
     */
    private int targetViewId = View.NO_ID;

    public ExtendScrollView(Context context) {
        super(context);
    }

    public ExtendScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtendScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setTargetViewId(int id) {
        this.targetViewId = id;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        final View target = targetViewId != View.NO_ID ? findViewById(targetViewId) : null;
        // Only a shrink counts. Growing, or a target id not found under this view, does nothing.
        if (target != null && h < oldh) {
            // Posted so the measuring happens after the layout at the new size.
            post(new Runnable() {
                @Override
                public void run() {
                    Rect rect = new Rect();
                    target.getDrawingRect(rect);
                    // Turns the target's own rect into this ScrollView's coordinates, which
                    // computeScrollDeltaToGetChildRectOnScreen needs.
                    offsetDescendantRectToMyCoords(target, rect);
                    int delta = computeScrollDeltaToGetChildRectOnScreen(rect);
                    // A delta of 0 means the target is already in sight.
                    if (delta != 0)
                        smoothScrollBy(0, delta);
                }
            });
        }
    }
}
