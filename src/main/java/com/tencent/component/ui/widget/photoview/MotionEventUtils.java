package com.tencent.component.ui.widget.photoview;

import android.view.MotionEvent;

public final class MotionEventUtils {
    private MotionEventUtils() {
    }

    /**
     * The index of the pointer a POINTER_DOWN or POINTER_UP action is about.
     */
    public static int getPointerIndex(int action) {
        return (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
    }
}
