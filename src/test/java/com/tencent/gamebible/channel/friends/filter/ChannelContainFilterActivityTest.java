/*
 * Opens the friend-post tag screen and the filter drawer in Robolectric while the test server
 * replies to the tag requests, then checks what reaches the next screen or the activity result.
 * Each test builds its tag groups with the input and item helpers, registers them under their
 * request number and opens the activity with the game id in its intent. It then polls the main
 * looper with idleFor until the views it needs exist. Taps go through Finger on laid-out views,
 * and findText and findGrid look up the buttons and the tag grid. Two tests drive the list adapter
 * and list directly, to check that reused input rows keep each option's own text and focus.
 */
package com.tencent.gamebible.channel.friends.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.gamebible.Finger;
import com.tencent.gamebible.TestAccount;
import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.friends.filter.data.ChannelGameTagInfo;
import com.tencent.gamebible.channel.friends.filter.data.FilterOptionInfo;
import com.tencent.gamebible.jce.GameBible.TEditGameTagRsp;
import com.tencent.gamebible.jce.GameBible.TGameTagConfig;
import com.tencent.gamebible.jce.GameBible.TGetGameTagConfigRsp;
import com.tencent.gamebible.jce.GameBible.TGetPUAFilterOptionsRsp;
import com.tencent.gamebible.jce.GameBible.TTagItem;
import com.tencent.gamebible.publish.PublishActivity;
import com.tencent.gamebible.publish.business.PublishBean;
import com.tencent.gamebible.publish.business.PublishListener;
import com.tencent.gamebible.publish.business.PublishManager;
import com.tencent.gamebible.testserver.WnsTestServer;
import com.tencent.wns.client.inte.WnsConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Make-friends channels (job 11): the tag step of a friend post shows the game's tag groups (5356);
 * "next" refuses while a required group has no tag, and with one chosen by a tap opens the friend post
 * editor with the chosen tags, whose post (5357) goes out with them. The feed filter (5358) opens as a
 * drawer and confirm closes it with the picked tags.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelContainFilterActivityTest {

    private static WnsTestServer server;

    /** Before the app starts, as the app's start connects its client. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = new WnsTestServer();
        // Set before any activity is built, so the client connects to this server.
        System.setProperty(WnsConfig.DEBUG_SERVER_SETTING, server.getAddress());
    }

    /**
     * A fixed 480x800 mdpi screen gives the tag views a real size, which the tap below needs.
     */
    @Test
    @Config(qualifiers = "w480dp-h800dp-mdpi")
    public void aFriendPostGoesOnOnlyWithItsRequiredTags() throws Exception {
        TGameTagConfig group = new TGameTagConfig();
        group.group_id = 1;
        group.group_name = "Server";
        // Marks the group as required; while no tag in it is chosen, next must refuse.
        group.is_must = true;
        group.vt_value = new ArrayList<TTagItem>();
        group.vt_value.add(item(1, "North"));
        group.vt_value.add(item(2, "South"));
        TGetGameTagConfigRsp config = new TGetGameTagConfigRsp();
        config.vt_tag = new ArrayList<TGameTagConfig>();
        config.vt_tag.add(group);
        server.register(5356, config);
        server.register(5357, new TEditGameTagRsp());
        // Signs in account 1001 before the screen opens.
        TestAccount.signIn(1001);
        final List<PublishBean> published = new ArrayList<PublishBean>();
        PublishManager.getInstance().addListener(new PublishListener.PublishListenerAdapter() {
            @Override
            public void onPublishSuccess(PublishBean bean) {
                published.add(bean);
            }
        });

        // Game id 12 and mode 1 travel on to the editor's intent, as the asserts on gameid and
        // tagMode check.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChannelContainFilterActivity.class)
                .putExtra("CHANNEL_GAME_ID", 12L).putExtra("CHANNEL_FILETER_MODE", 1);
        ChannelContainFilterActivity activity = Robolectric.buildActivity(ChannelContainFilterActivity.class, intent)
                .setup().get();
        View root = activity.getWindow().getDecorView();
        ArrayList<View> north = new ArrayList<View>();
        long deadline = System.currentTimeMillis() + 30000;
        // Waits until a view reading North exists and has a nonzero width, so it has been laid out
        // and can take a tap; idleFor advances the looper clock by 50 ms so delayed posts also
        // run.
        while ((north.isEmpty() || north.get(0).getWidth() == 0) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            // findViewsWithText appends its matches, so the list is emptied before each search.
            north.clear();
            root.findViewsWithText(north, "North", View.FIND_VIEWS_WITH_TEXT);
            Thread.sleep(20);
        }
        // The next button is found by its exact text, searched depth-first from the decor view.
        TextView next = findText(root, "下一步");

        next.performClick();
        assertEquals("请选择Server", ShadowToast.getTextOfLatestToast());
        // With no tag chosen, the click only shows the toast naming the group and starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // a finger on the tag where it shows
        Finger.tap(root, north.get(0));
        next.performClick();
        // With North selected, the same click now starts PublishActivity.
        Intent publish = shadowOf(activity).getNextStartedActivity();
        assertEquals(PublishActivity.class.getName(), publish.getComponent().getClassName());
        ChannelGameTagInfo chosen = publish.getParcelableExtra("CHANNEL_GAME_TAG_INFO");
        assertEquals(12L, chosen.gameid);
        assertEquals(1, chosen.tagMode);
        // Only the tapped tag is selected: South, at index 1, stays unselected.
        assertFalse(chosen.config.vt_tag.get(0).vt_value.get(1).is_select);

        // the friend post goes out with the chosen tag
        PublishActivity editor = Robolectric.buildActivity(PublishActivity.class, publish).setup().get();
        ((TextView) editor.findViewById(R.id.a9i)).setText("12345");
        ((TextView) editor.findViewById(R.id.a9j)).setText("hi");
        // Publishes through the title-bar view whose text equals the R.string.pu string.
        findText(editor.getTitleBar(), editor.getString(R.string.pu)).performClick();
        deadline = System.currentTimeMillis() + 30000;
        // Waits up to 30 s for the publish listener to record the bean.
        while (published.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The published bean's config has North, at index 0, selected.
        assertTrue(published.get(0).makeFriend.config.vt_tag.get(0).vt_value.get(0).is_select);
    }

    @Test
    public void theFilterDrawerListsTheOptionsAndConfirmClosesItWithTheTags() throws Exception {
        TGameTagConfig group = new TGameTagConfig();
        group.group_id = 1;
        group.group_name = "Server";
        group.vt_value = new ArrayList<TTagItem>();
        group.vt_value.add(item(1, "North"));
        group.vt_value.add(item(2, "South"));
        TGetPUAFilterOptionsRsp options = new TGetPUAFilterOptionsRsp();
        options.vt_tag = new ArrayList<TGameTagConfig>();
        options.vt_tag.add(group);
        // The filter options come from request 5358, not from the 5356 config that the tag screen
        // uses.
        server.register(5358, options);

        // This screen reads its game id under a different extra key from the tag screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChannelContainDialogFilterActivity.class)
                .putExtra("PARAM_CHANNEL_GAME_ID", 12L);
        ChannelContainDialogFilterActivity activity = Robolectric.buildActivity(ChannelContainDialogFilterActivity.class, intent)
                .setup().get();
        // the drawer slides on as it is drawn
        Canvas canvas = new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        GridView grid = null;
        long deadline = System.currentTimeMillis() + 30000;
        // Loops until a grid with items exists and the drawer reports open at the right edge; each
        // pass draws the decor view so the drawer's slide advances.
        while ((grid == null || !activity.rootView.isDrawerOpen(Gravity.RIGHT)) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            activity.getWindow().getDecorView().draw(canvas);
            grid = findGrid(activity.fPullListview.getInnerListView());
            Thread.sleep(20);
        }
        assertTrue(activity.rootView.isDrawerOpen(Gravity.RIGHT));
        // Clicks position 1, South, passing a view freshly built by the grid's adapter as the
        // clicked view.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);

        activity.fConfirm.performClick();
        deadline = System.currentTimeMillis() + 30000;
        // Confirm finishes the activity; the loop keeps drawing while it waits for isFinishing.
        while (!activity.isFinishing() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            activity.getWindow().getDecorView().draw(canvas);
            Thread.sleep(20);
        }
        assertTrue(activity.isFinishing());
        ChannelGameTagInfo chosen = shadowOf(activity).getResultIntent().getParcelableExtra("CHANNEL_SELECTE_GAME_TAG");
        // The result's config has South, at index 1, selected.
        assertTrue(chosen.config.vt_tag.get(0).vt_value.get(1).is_select);
    }

    @Test
    public void anInputRowRecycledForAnotherOptionLeavesTheFirstOptionsText() throws Exception {
        TGetGameTagConfigRsp config = new TGetGameTagConfigRsp();
        config.vt_tag = new ArrayList<TGameTagConfig>();
        // Two input groups with preset text, which the tag screen lists as rows.
        config.vt_tag.add(input(21, "Name", "Ann"));
        config.vt_tag.add(input(22, "City", "Rome"));
        server.register(5356, config);
        TestAccount.signIn(1003);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChannelContainFilterActivity.class)
                .putExtra("CHANNEL_GAME_ID", 13L).putExtra("CHANNEL_FILETER_MODE", 1);
        ChannelContainFilterActivity activity = Robolectric.buildActivity(ChannelContainFilterActivity.class, intent)
                .setup().get();
        ListView list = activity.fPullListview.getInnerListView();
        long deadline = System.currentTimeMillis() + 30000;
        // Waits until the adapter holds at least two rows.
        while ((list.getAdapter() == null || list.getAdapter().getCount() < 2) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        ListAdapter adapter = list.getAdapter();
        // The two input rows are taken as the adapter's last two: with 3 rows, Name is at 1 and
        // City at 2.
        int name = adapter.getCount() - 2;

        // the list hands the "Name" row back to show "City", as a scroll does
        View row = adapter.getView(name, null, list);
        // Passes the Name row back as convertView, the way a ListView reuses a row it has scrolled
        // off.
        adapter.getView(name + 1, row, list);
        // Each option's model must still hold its own text after the view has switched options.
        assertEquals("Ann", ((FilterOptionInfo) adapter.getItem(name)).input);
        assertEquals("Rome", ((FilterOptionInfo) adapter.getItem(name + 1)).input);
    }

    @Test
    @Config(qualifiers = "w480dp-h800dp-mdpi")
    public void anInputTouchedAfterAScrollHoldsTheFocusWhenScrolledAwayAndBack() throws Exception {
        TGetGameTagConfigRsp config = new TGetGameTagConfigRsp();
        config.vt_tag = new ArrayList<TGameTagConfig>();
        // Twenty input options, ids 40 to 59 named O0 to O19, so the list is longer than the
        // screen and its rows get reused.
        for (int i = 0; i < 20; i++) {
            config.vt_tag.add(input(40 + i, "O" + i, ""));
        }
        server.register(5356, config);
        TestAccount.signIn(1004);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChannelContainFilterActivity.class)
                .putExtra("CHANNEL_GAME_ID", 14L).putExtra("CHANNEL_FILETER_MODE", 1);
        ChannelContainFilterActivity activity = Robolectric.buildActivity(ChannelContainFilterActivity.class, intent)
                .setup().get();
        ListView list = activity.fPullListview.getInnerListView();
        View root = activity.getWindow().getDecorView();
        long deadline = System.currentTimeMillis() + 30000;
        // Waits until at least three rows are laid out as children.
        while (list.getChildCount() < 3 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }

        // the rows shown below reuse the views of rows scrolled off the top
        Finger.dragUp(root);
        // Takes the kr view of the second-to-last visible row after the drag, so it sits in a
        // reused row.
        View touched = list.getChildAt(list.getChildCount() - 2).findViewById(R.id.kr);
        Finger.tap(root, touched);
        // The view's tag identifies the option; the check compares tags, not views, because the
        // row view bound to an option can change.
        Object option = touched.getTag();
        Finger.drag(root, 100, 700);
        Finger.dragUp(root);
        // After the drags, the focused view must carry the same option tag.
        assertEquals(option, root.findFocus().getTag());
    }

    /**
     * group_type 2 with preset input text; the tests use these groups as text-input rows.
     */
    private static TGameTagConfig input(int id, String name, String text) {
        TGameTagConfig group = new TGameTagConfig();
        group.group_id = id;
        group.group_name = name;
        group.group_type = 2;
        group.input = text;
        return group;
    }

    /**
     * Every item goes into group 1, the group id that the tests give their tag group.
     */
    private static TTagItem item(int id, String name) {
        TTagItem item = new TTagItem();
        item.tag_id = id;
        item.tag_name = name;
        item.group_id = 1;
        return item;
    }

    /**
     * Builds each row with a null convertView rather than reading the on-screen children. Returns
     * the kn view of the first row where that view is a GridView with at least one item, or null
     * when the adapter is null or no row matches.
     */
    private static GridView findGrid(ListView list) {
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            View grid = row == null ? null : row.findViewById(R.id.kn);
            if (grid instanceof GridView && ((GridView) grid).getAdapter().getCount() > 0) {
                return (GridView) grid;
            }
        }
        return null;
    }

    /**
     * Depth-first search for the first TextView whose whole text equals text; returns null if
     * there is none.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
