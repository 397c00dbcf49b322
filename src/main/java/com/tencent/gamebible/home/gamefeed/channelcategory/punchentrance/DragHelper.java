/*
 * Wraps the support library's ViewDragHelper so that a DragHelperCallback can drive it. create
 * builds the inner helper with a CallbackAdapter, and the public methods pass touch and settling
 * calls straight to it. The adapter turns each ViewDragHelper callback into the simpler
 * DragHelperCallback ones. It splits position changes by the helper's drag state into
 * dispatchDragOffset while dragging and dispatchDragScroll in any other state, such as settling.
 * Only create sets helper, so a DragHelper must come from create to work.
 */
package com.tencent.gamebible.home.gamefeed.channelcategory.punchentrance;

import android.support.v4.widget.ViewDragHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * A ViewDragHelper whose callback also hears where the dragged view moves: dispatchDragOffset
 * while the finger drags it, dispatchDragScroll while it settles, each with the initial top, the
 * top before the step and the step. getViewDragRange gives the vertical drag range.
 */
public class DragHelper {

    /**
     * Base for the caller's drag logic: every method but tryCaptureView has a do-nothing or zero
     * default, so a subclass overrides just what it needs.
     */
    public abstract static class DragHelperCallback {

        public void onViewDragStateChanged() {
        }

        public abstract boolean tryCaptureView(View child, int pointerId);

        /**
         * Returning 0 by default keeps the child at top 0, so a subclass must override this for
         * any vertical movement.
         */
        public int clampViewPositionVertical(View child, int top, int dy) {
            return 0;
        }

        public int clampViewPositionHorizontal(View child, int left, int dx) {
            return 0;
        }

        public int getViewVerticalDragRange(View child) {
            return 0;
        }

        /**
         * Either this or getViewVerticalDragRange may report the range; the adapter uses the
         * larger of the two.
         */
        public int getViewDragRange(View child) {
            return 0;
        }

        public int getInitialTop() {
            return 0;
        }

        public void dispatchDragOffset(int top, int bottom, int dy) {
        }

        public void dispatchDragScroll(int top, int bottom, int dy) {
        }

        public void onViewReleased(View releasedChild, float xvel, float yvel) {
        }
    }

    private ViewDragHelper helper;

    public static DragHelper create(ViewGroup parent, float sensitivity, DragHelperCallback callback) {
        DragHelper dragHelper = new DragHelper();
        dragHelper.helper = ViewDragHelper.create(parent, sensitivity, new CallbackAdapter(dragHelper, callback));
        return dragHelper;
    }

    public void setEdgeTrackingEnabled(int edgeFlags) {
        helper.setEdgeTrackingEnabled(edgeFlags);
    }

    public boolean smoothSlideViewTo(View child, int finalLeft, int finalTop) {
        return helper.smoothSlideViewTo(child, finalLeft, finalTop);
    }

    public boolean continueSettling(boolean deferCallbacks) {
        return helper.continueSettling(deferCallbacks);
    }

    public boolean shouldInterceptTouchEvent(MotionEvent ev) {
        return helper.shouldInterceptTouchEvent(ev);
    }

    public void processTouchEvent(MotionEvent ev) {
        helper.processTouchEvent(ev);
    }

    private static class CallbackAdapter extends ViewDragHelper.Callback {
        final DragHelper owner;
        final DragHelperCallback callback;

        CallbackAdapter(DragHelper owner, DragHelperCallback callback) {
            this.owner = owner;
            this.callback = callback;
        }

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return callback.tryCaptureView(child, pointerId);
        }

        @Override
        public void onViewDragStateChanged(int state) {
            callback.onViewDragStateChanged();
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            // The view's top before this step is top - dy: a move from 100 to 120 reports dy 20
            // and a previous top of 100.
            if (owner.helper.getViewDragState() == ViewDragHelper.STATE_DRAGGING) {
                callback.dispatchDragOffset(callback.getInitialTop(), top - dy, dy);
            } else {
                callback.dispatchDragScroll(callback.getInitialTop(), top - dy, dy);
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            callback.onViewReleased(releasedChild, xvel, yvel);
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            // Both defaults are 0, and ViewDragHelper treats a range of 0 as not draggable on that
            // axis when it checks touch slop.
            return Math.max(callback.getViewVerticalDragRange(child), callback.getViewDragRange(child));
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            return callback.clampViewPositionVertical(child, top, dy);
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            return callback.clampViewPositionHorizontal(child, left, dx);
        }
    }
}
