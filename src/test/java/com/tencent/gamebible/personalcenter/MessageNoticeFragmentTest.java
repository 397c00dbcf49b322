/*
 * Opens MessageNoticeFragment as the app does: it starts ViewControllerContainerActivity from a
 * plain host activity, builds the Intent that was started, then lays the window out at 480x800.
 * findSwitches collects every SwitchButton in tree order, and the second one is clicked. layout
 * has to run again after each click, since it drains the main looper before measuring; this way
 * the rows the click reveals exist and are sized before they are searched or tapped. findArrow
 * supplies the ImageView whose drawable the tap test reads.
 */
package com.tencent.gamebible.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tencent.component.ui.widget.SwitchButton;
import com.tencent.gamebible.Finger;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.ViewControllerContainerActivity;
import com.tencent.gamebible.widget.RowListView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The message notice settings, opened from the me page's notification row: its rows are drawn, and the
 * message toggle beside its title, when switched on, shows the chat, comment and fans rows below it;
 * the chat row, tapped, shows its arrow's selected image (a1x), and tapped again the plain one (a1y).
 */
@RunWith(RobolectricTestRunner.class)
public class MessageNoticeFragmentTest {

    @Test
    public void theMessageToggleShowsItsChildRows() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ViewControllerContainerActivity.start(host, MessageNoticeFragment.class, null);
        Activity page = Robolectric.buildActivity(ViewControllerContainerActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        layout(page);
        ArrayList<View> toggles = new ArrayList<View>();
        findSwitches(page.getWindow().getDecorView(), toggles);
        // Exactly two switches are expected, and index 1 is the one clicked, so a switch added
        // earlier in the tree would change which one the test drives.
        assertEquals(2, toggles.size());
        toggles.get(1).performClick();
        layout(page);
        ArrayList<View> rows = new ArrayList<View>();
        // findViewsWithText only descends into visible children, so finding this text once shows
        // the row is now visible, not merely inflated.
        page.getWindow().getDecorView().findViewsWithText(rows, "\u7c89\u4e1d", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, rows.size());
    }

    @Test
    public void aTappedRowShowsItsSelectedArrow() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ViewControllerContainerActivity.start(host, MessageNoticeFragment.class, null);
        Activity page = Robolectric.buildActivity(ViewControllerContainerActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        layout(page);
        View root = page.getWindow().getDecorView();
        ArrayList<View> toggles = new ArrayList<View>();
        findSwitches(root, toggles);
        toggles.get(1).performClick();
        layout(page);
        // The arrow is looked up once, before the taps, so both asserts read the same ImageView as
        // its drawable changes; getCreatedFromResId compares by resource, since each load of a
        // drawable is a new object.
        ImageView arrow = findArrow(root);
        ArrayList<View> chat = new ArrayList<View>();
        root.findViewsWithText(chat, "\u804a\u5929", View.FIND_VIEWS_WITH_TEXT);
        Finger.tap(root, chat.get(0));
        assertEquals(R.drawable.a1x, shadowOf(arrow.getDrawable()).getCreatedFromResId());
        Finger.tap(root, chat.get(0));
        assertEquals(R.drawable.a1y, shadowOf(arrow.getDrawable()).getCreatedFromResId());
    }

    /** The first image tagged with its row (a row's arrow), in the window's order of views. */
    private static ImageView findArrow(View view) {
        // Depth-first: the loop stops at the first qualifying view, and the result is null when
        // none is found.
        ImageView arrow = view instanceof ImageView && view.getTag() instanceof RowListView.RowItem ? (ImageView) view : null;
        for (int i = 0; arrow == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            arrow = findArrow(((ViewGroup) view).getChildAt(i));
        return arrow;
    }

    private static void layout(Activity page) {
        shadowOf(Looper.getMainLooper()).idle();
        View root = page.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
    }

    /**
     * Adds a view before its children, so found follows the tree order that index 1 in the tests
     * depends on.
     */
    private static void findSwitches(View view, ArrayList<View> found) {
        if (view instanceof SwitchButton) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                findSwitches(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }
}
