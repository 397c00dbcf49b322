/*
 * FrameLayout that takes touch gestures starting outside its children and tracks them as vertical
 * drags. It records the first move's y as the drag start, logs each later offset, and resets on
 * release. Gestures that start on a child are not consumed, and nothing here changes the layout's
 * size.
 */
package com.tencent.gamebible.picture.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import unnamed.Logger2;

/**
 * 可以拖动的布局
 */
public class ResizableFrameLayout extends FrameLayout {

    public ResizableFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ResizableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ResizableFrameLayout(Context context) {
        super(context);
    }

    int touchX = -1;

    /**
     * -1 means no drag is in progress; it is set on the first move outside the children and
     * cleared on ACTION_UP.
     */
    int dragStartY = -1;

    /**
     * 处理拖动事件，如果触摸点在某个子控件上，则不处理。
     *
     * @param ev                    触摸事件
     * @return                      是否处理了该事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        Logger2.log(ev);
        int x = (int) ev.getX();
        int y = (int) ev.getY();

        boolean hitChild = hitChild(ev);
        Logger2.log("x:", x, "y:", y, "child handled?", hitChild
                , "action:", ev.getAction(), "(0-Down,1-Up,2-Move)"
        );
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true for a down outside the children makes this view receive the rest
                // of the gesture. A down on a child returns false, so the later events of that
                // gesture do not come here.
                if (!hitChild) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (hitChild) { //在子控件的坐标中碰到了点
                    Logger2.log();

                } else {
                    if (-1 == dragStartY) {
                        dragStartY = y;
                        Logger2.log("start drag. dragStartY:", dragStartY);
                    } else {
                        // The offset is the start minus the current y, so a positive value means
                        // an upward drag.
                        Logger2.log("drag. offset:", dragStartY - y, "(+上拖 -下拖)");
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                touchX = -1;
                dragStartY = -1;
                break;
        }
        return false;
    }

    /**
     * Checks the touch point against each child's layout bounds, which use this layout's
     * coordinates just as the event's x and y do; a child's translation is not taken into account.
     */
    private boolean hitChild(MotionEvent ev) {
        boolean hitChild = false;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View v = getChildAt(i);
            Rect r = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
            if (r.contains((int) ev.getX(), (int) ev.getY())) {
                hitChild = true;
                break;
            }
        }
        return hitChild;
    }
}
