/*
 * Drives SlideView's controller directly as its pager's adapter. The controller reports three
 * pages and builds or reuses a TextView per page, and the test checks the page text, reuse of a
 * destroyed page view, and that text is set again after refresh.
 */
package com.tencent.component.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A SlideView's pages come from its controller, and a page view taken down is reused for the next page. */
@RunWith(RobolectricTestRunner.class)
public class SlideViewTest {

    @Test
    public void pagesAreBuiltReusedAndRefreshed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SlideView slide = new SlideView(activity);
        SlideView.SlideViewController controller = new SlideView.SlideViewController() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup container) {
                // Reuses convertView when given, otherwise makes a TextView; either way the text
                // is set for this position.
                TextView page = convertView != null ? (TextView) convertView : new TextView(container.getContext());
                page.setText("page " + position);
                return page;
            }
        };
        slide.setController(controller);
        activity.setContentView(slide);

        // Called with the slide's own pager, as the pager itself would call it.
        TextView first = (TextView) controller.instantiateItem(slide.pager, 0);
        assertEquals("page 0", first.getText().toString());
        controller.destroyItem(slide.pager, 0, first);
        // The view taken down for page 0 comes back as convertView, so the same object returns
        // with page 1's text.
        assertSame(first, controller.instantiateItem(slide.pager, 1));
        controller.refresh();
        // After refresh, page 2 is still built through getView, which sets "page 2".
        assertEquals("page 2", ((TextView) controller.instantiateItem(slide.pager, 2)).getText().toString());
    }
}
