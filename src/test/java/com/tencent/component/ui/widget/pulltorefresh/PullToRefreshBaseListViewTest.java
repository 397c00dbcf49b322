/*
 * Drives pull to refresh on a list by sending synthetic touch drags to a laid-out view. The
 * ListView subclass supplies a DefaultLoadMoreListView as content, Events logs each listener call,
 * and drag plays a down, ten moves and an up. Each test checks whether the view is refreshing and
 * what the listener logged.
 */
package com.tencent.component.ui.widget.pulltorefresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;

import com.tencent.component.ui.widget.pulltorefresh.base.BasePullToRefresh;
import com.tencent.component.ui.widget.pulltorefresh.loadmoreview.AbstractLoadMoreListView;
import com.tencent.component.ui.widget.pulltorefresh.loadmoreview.DefaultLoadMoreListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.PullToRefreshEventListener;

@RunWith(RobolectricTestRunner.class)
public class PullToRefreshBaseListViewTest {

    /**
     * Its only job is to give the base class the content holder it asks for.
     */
    static class ListView extends PullToRefreshBaseListView {
        ListView(Context context) {
            super(context);
        }

        @Override
        protected AbstractLoadMoreListView createContentHolder(Context context, AttributeSet attrs) {
            return new DefaultLoadMoreListView(context, attrs, 0);
        }
    }

    /**
     * Logs "refresh;" on pull release and "more;" on reset, so the string records order and count.
     */
    static class Events implements PullToRefreshEventListener {
        final StringBuilder log = new StringBuilder();

        public void onPullRelease(BasePullToRefresh view) {
            log.append("refresh;");
        }

        public void onPullReset(BasePullToRefresh view) {
            log.append("more;");
        }
    }

    /**
     * Down at fromY, ten moves in equal steps 10 ms apart, up at 120 ms, all at x 100. From 50 to
     * 600 each step is 55 px: 105, 160, … 600.
     */
    private static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 10; i++)
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) * i / 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    private static ListView layOut(Events events) {
        Context context = RuntimeEnvironment.getApplication();
        ListView view = new ListView(context);
        view.setOnRefreshListener(events);
        // Two rows give the list content; measuring and laying out at 480 by 800 gives touch
        // handling real sizes.
        view.getInnerListView().setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, new String[]{"a", "b"}));
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
        return view;
    }

    @Test
    public void pullingPastTheLineRefreshesUntilComplete() {
        Events events = new Events();
        ListView view = layOut(events);
        // A 550 px pull, past the refresh line.
        drag(view, 50, 600);
        assertTrue(view.isRefreshing());
        // Exactly one release callback and no reset.
        assertEquals("refresh;", events.log.toString());
        view.completeRefresh(true, true, null);
        assertFalse(view.isRefreshing());
    }

    @Test
    public void aShortPullDoesNotRefresh() {
        Events events = new Events();
        ListView view = layOut(events);
        // A 30 px pull stays short of the line: no refresh, no callbacks.
        drag(view, 50, 80);
        assertFalse(view.isRefreshing());
        assertEquals("", events.log.toString());
    }
}
