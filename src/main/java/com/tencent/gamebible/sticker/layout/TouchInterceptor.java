package com.tencent.gamebible.sticker.layout;

import android.view.MotionEvent;

/**
 * Decides whether the pager may take a touch (true) or leaves it to the page (false).
 */
public interface TouchInterceptor {
    boolean interceptTouchEvent(MotionEvent ev);
}
