/*
 * Moves the target view up and down with vertical drags on the page and snaps it to a shown or
 * hidden position when the finger lifts. The activity feeds every touch event to handleTouchEvent.
 * On the first ACTION_DOWN the helper records two resting Y positions: the bottom of the header
 * view (hidden) and the target's own Y (shown). ACTION_MOVE shifts the target by the drag delta,
 * clamped between those two positions. ACTION_UP animates it to one end and records the result in
 * sendBtnShown. One VelocityTracker lives from the first event until each ACTION_UP, when it is
 * recycled.
 */
package com.tencent.gamebible.quora.home;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import unnamed.ConditionalLog;

/**
 * QA主页面向上拖动，问题列表向上拖动至界面顶端，问答界面提问按钮消失；
 * 问答界面向下拖动，问答界面提问按钮出现.
 */
public class BannerDragHelper {
    static final String logTag = BannerDragHelper.class.getSimpleName();

    private VelocityTracker velocityTracker = null; // 速度跟踪
    /**
     * Hidden resting Y, the header view's bottom edge, captured on the first ACTION_DOWN.
     */
    private float expandedY = 0;
    /**
     * Shown resting Y, the target's own Y at the first ACTION_DOWN; the clamping below treats it
     * as the smaller of the two.
     */
    private float collapsedY = 0;
    private boolean sendBtnShown = true; // 是否显示问答按钮
    /**
     * Kept as a field so ACTION_UP can read the delta left by the last ACTION_MOVE.
     */
    private float dy = 0; // 最近一次移动的Y方向距离

    private View headerView;

    // 提问按钮
    private View targetView;

    private float lastRawY;
    private float lastRawX;

    public BannerDragHelper(View headerView, View targetView) {
        this.headerView = headerView;
        this.targetView = targetView;
    }

    public void handleTouchEvent(MotionEvent event) {
        if (null == velocityTracker) {
            velocityTracker = VelocityTracker.obtain();
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Both positions are captured only while expandedY is still 0, so later downs
                // reuse the values from the first touch.
                if (expandedY == 0) {
                    expandedY = headerView.getY() + headerView.getHeight();
                    collapsedY = targetView.getY();
                }
                lastRawY = event.getRawY();
                lastRawX = event.getRawX();
                velocityTracker.clear();
                break;

            case MotionEvent.ACTION_MOVE:
                // Positive when the finger has moved down since lastRawY. lastRawY advances only
                // when the target is moved, so while it is hidden dy keeps growing from the down
                // point.
                dy = event.getRawY() - lastRawY;
                if (dy > 0) {
                    // Only downward samples feed the tracker, so the velocity read on ACTION_UP
                    // reflects downward motion.
                    velocityTracker.addMovement(event);
                }

                Rect rect = new Rect(targetView.getLeft(), targetView.getTop(), targetView.getRight(),
                        targetView.getBottom());
                // Nothing moves while the view is hidden, or while the last recorded raw point
                // lies inside the target's left/top/right/bottom rectangle.
                if (sendBtnShown && !rect.contains((int) lastRawX, (int) lastRawY)) {
                    // The target moves opposite to the finger: a downward drag (dy > 0) raises it
                    // toward collapsedY, and an upward drag lowers it toward expandedY, never past
                    // either.
                    if (targetView.getY() - dy > expandedY) {
                        targetView.setY(expandedY);
                    } else if (targetView.getY() - dy < collapsedY) {
                        targetView.setY(collapsedY);
                    } else {
                        targetView.setY(targetView.getY() - dy);
                    }

                    lastRawY = event.getRawY();
                }

                break;

            case MotionEvent.ACTION_UP:
                ConditionalLog.debug(logTag, "isSendBtnShow:" + sendBtnShown + ", dy:" + dy);

                // 按钮已经收起，向下滑动：速度够快时展示按钮
                if (dy > 0 && !sendBtnShown) {
                    velocityTracker.addMovement(event);
                    // A unit of 1 gives pixels per millisecond, so the 0.5 threshold below is 500
                    // pixels per second.
                    velocityTracker.computeCurrentVelocity(1);

                    if (Math.abs(velocityTracker.getYVelocity()) > 0.5f) {
                        targetView.animate().y(collapsedY).setDuration(200).start();
                        sendBtnShown = true;
                    }
                    break;
                }

                // 按钮移出超过一半则收起，否则展示
                if (targetView.getY() > expandedY - targetView.getHeight() / 2.0f) {
                    targetView.animate().y(expandedY).setDuration(100).start();
                    sendBtnShown = false;
                } else {
                    targetView.animate().y(collapsedY).setDuration(100).start();
                    sendBtnShown = true;
                }

                break;
        }// end switch
        // Recycled after the switch so the ACTION_UP branch can still use the tracker; the next
        // event obtains a new one.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

}
