package com.tencent.gamebible.sticker.layout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The pager of the pictures being decorated: it swipes only when its interceptor lets it, so a
 * drag on a sticker moves the sticker instead of the page.
 */
public class StickerViewPager extends ViewPager {

    private TouchInterceptor interceptor;

    public StickerViewPager(Context context) {
        super(context);
    }

    public StickerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnInterceptTouchEventListener(TouchInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (interceptor != null && !interceptor.interceptTouchEvent(ev)) {
            return false;
        }
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // a pointer index that went away during a multi-touch
            return false;
        }
    }
}
