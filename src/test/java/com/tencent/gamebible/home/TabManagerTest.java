/*
 * Exercises TabManager, which ties tab ids to bar views and fragment classes inside one container.
 * Setup registers tabs 0 and 2, both backed by PageFragment in android.R.id.content. It records
 * every change as "new<last" and every reselection by id, so each test can compare the whole event
 * history as a string.
 */
package com.tencent.gamebible.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TabManagerTest {

    /**
     * Public and static so the fragment manager can recreate it from its class name.
     */
    public static class PageFragment extends Fragment {
    }

    private FragmentActivity activity;
    private TabManager tabManager;
    private View firstBar;
    private View secondBar;
    private final List<String> changes = new ArrayList<String>();
    private final List<Integer> reselections = new ArrayList<Integer>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        tabManager = new TabManager(activity, activity.getSupportFragmentManager(), android.R.id.content);
        firstBar = new View(activity);
        secondBar = new View(activity);
        tabManager.addTab(0, firstBar, PageFragment.class, null);
        tabManager.addTab(2, secondBar, PageFragment.class, null);
        tabManager.setOnTabChangeListener(new TabManager.OnTabChangeListener() {
            @Override
            public void onTabChanged(int tabId, int lastTabId, Fragment current, Fragment last) {
                changes.add(tabId + "<" + lastTabId);
            }
        });
        tabManager.setOnTabReselectListener(new TabManager.OnTabReselectListener() {
            @Override
            public void onTabReselected(int tabId, Fragment fragment) {
                reselections.add(tabId);
            }
        });
    }

    @Test
    public void switchingTabsAddsEachPageOnceAndHidesTheOther() {
        // Tags and hidden state are checked only after executePendingTransactions has run the
        // queued fragment transactions.
        tabManager.selectTab(0);
        Fragment first = tabManager.getCurrentFragment();
        // A click on a bar view selects that bar's tab.
        secondBar.performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        Fragment second = tabManager.getCurrentFragment();

        // Each page is added once, tagged with its tab id. Switching back reuses the first
        // fragment and only toggles which of the two is hidden.
        assertSame(first, activity.getSupportFragmentManager().findFragmentByTag("0"));
        assertSame(second, activity.getSupportFragmentManager().findFragmentByTag("2"));
        assertTrue(first.isHidden());
        assertFalse(second.isHidden());
        assertTrue(secondBar.isSelected());
        assertFalse(firstBar.isSelected());

        tabManager.selectTab(0);
        activity.getSupportFragmentManager().executePendingTransactions();
        assertSame(first, tabManager.getCurrentFragment());
        assertFalse(first.isHidden());
        assertTrue(second.isHidden());
        // The first selection reports -1 as the last tab, since no tab was selected before it.
        assertEquals("[0<-1, 2<0, 0<2]", changes.toString());
    }

    @Test
    public void selectingTheCurrentTabOnlyReselects() {
        tabManager.selectTab(2);
        // Selecting the current tab again fires only the reselect listener, so no second change is
        // recorded.
        tabManager.selectTab(2);
        assertEquals("[2<-1]", changes.toString());
        assertEquals("[2]", reselections.toString());
    }

    @Test(expected = IllegalStateException.class)
    public void anUnknownTabIsRefused() {
        // Nothing is current before a selection. Id 1 was never added, so selecting it throws
        // IllegalStateException.
        assertNull(tabManager.getCurrentFragment());
        tabManager.selectTab(1);
    }
}
