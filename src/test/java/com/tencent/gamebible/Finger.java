package com.tencent.gamebible;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.component.utils.InputMethodUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/** A user's finger on a window in the tests: taps where a view shows, drags, and where a switch stands beside its label. */
public final class Finger {
    private Finger() {
    }

    /** A finger's tap at the middle of the view where it shows, then a second of the main looper. */
    public static void tap(View root, View view) throws Exception {
        touch(root, view);
        shadowOf(Looper.getMainLooper()).idleFor(1000, TimeUnit.MILLISECONDS);
    }

    /** The tap's down and up at the middle of the view (a touch puts the window in touch mode); the looper is the caller's. */
    public static void touch(View root, View view) throws Exception {
        Object window = View.class.getMethod("getViewRootImpl").invoke(root);
        Method touchMode = window.getClass().getDeclaredMethod("ensureTouchMode", boolean.class);
        touchMode.setAccessible(true);
        touchMode.invoke(window, true);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A finger's drag up the window's middle from y 700 to 100, then the main looper's pending work. */
    public static void dragUp(View root) {
        drag(root, 700, 100);
    }

    /** A finger's drag along x 240 from y from to y to (up when to is above), in 50 px moves, then the main looper's pending work. */
    public static void drag(View root, int from, int to) {
        long now = SystemClock.uptimeMillis();
        int step = to < from ? -50 : 50;
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 240, from, 0));
        for (int y = from + step; (y - to) * step <= 0; y += step)
            root.dispatchTouchEvent(MotionEvent.obtain(now, now + Math.abs(y - from), MotionEvent.ACTION_MOVE, 240, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 2000, MotionEvent.ACTION_UP, 240, to, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last tap is kept in a static across test methods and classes: forgotten, so a method's first tap is not dropped as a double tap. */
    public static void forgetTheLastTap() throws Exception {
        Field last = InputMethodUtils.class.getDeclaredField("sLastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
    }

    /** The switch's vertical centre lies within its label's row on screen. */
    public static void assertBesideItsLabel(View root, String label, View switchView) {
        ArrayList<View> found = new ArrayList<View>();
        root.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        int[] row = new int[2];
        found.get(0).getLocationInWindow(row);
        int[] at = new int[2];
        switchView.getLocationInWindow(at);
        float centre = at[1] + switchView.getHeight() / 2f;
        assertTrue(label + ": switch centre " + centre + ", label " + row[1] + ".." + (row[1] + found.get(0).getHeight()),
                centre >= row[1] && centre <= row[1] + found.get(0).getHeight());
    }

    /** The view shows, standing whole inside the list's shown area. */
    public static boolean inReach(View list, View view) {
        if (view == null || !view.isShown())
            return false;
        int[] at = new int[2], in = new int[2];
        view.getLocationInWindow(at);
        list.getLocationInWindow(in);
        return at[1] >= in[1] && at[1] + view.getHeight() <= in[1] + list.getHeight();
    }
}
