/*
 * Drives the search screen under Robolectric against a local test server, which answers each
 * command number with the reply registered for it, then reads the screen's lists and views to
 * check what came back. The server starts once for the class and its address goes into a system
 * property, and before every test the app context is re-initialised with that test's application.
 * The list tests register replies, type the keyword and poll: they idle the main looper, sleep
 * briefly and rebuild the adapter's text until it matches or 30 seconds pass. The tap helper lays
 * the window out at 480x800 and sends a down and up pair at the centre of the one view showing a
 * given word.
 */
package com.tencent.gamebible.search;

import static com.tencent.gamebible.TextOnItsBackgroundTest.assertReadsWhereDrawn;
import static com.tencent.gamebible.TextOnItsBackgroundTest.shownWord;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListAdapter;

import com.tencent.gamebible.Finger;
import com.tencent.gamebible.R;
import com.tencent.gamebible.home.HomeActivity;
import com.tencent.gamebible.search.data.AssoicaSearchBean;
import com.tencent.gamebible.search.fragments.AllSearchFragment;
import com.tencent.gamebible.search.fragments.AssociaSearchFragment;

import com.tencent.gamebible.jce.GameBible.GameInfoItem;
import com.tencent.gamebible.jce.GameBible.PindaoInfoSuggestItem;
import com.tencent.gamebible.jce.GameBible.SearchGameInfoRsp;
import com.tencent.gamebible.jce.GameBible.SearchPicTextRsp;
import com.tencent.gamebible.jce.GameBible.SearchPindaoRsp;
import com.tencent.gamebible.jce.GameBible.SearchSuggestRsp;
import com.tencent.gamebible.jce.GameBible.SearchUserRsp;
import com.tencent.gamebible.jce.GameBible.SuggestItem;
import com.tencent.gamebible.jce.GameBible.TPictextBaseInfo;
import com.tencent.gamebible.jce.GameBible.UserInfoSuggestItem;
import com.tencent.gamebible.testserver.WnsTestServer;
import com.tencent.wns.client.inte.WnsConfig;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Search: a typed keyword and the keyboard's search key bring the server's games (284), channels (290)
 * and users (289) into the results list, three games at most; while typing, suggestions (games 283,
 * channels 290, users 289); a search that finds nothing, opened from Home's search control, says so; the bar's words Clear and Close, tapped where
 * they show, empty the field and close the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    /**
     * One server serves every test in the class, and nothing in this class removes a registration
     * once it is made.
     */
    private static WnsTestServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new WnsTestServer();
        // This is set in @BeforeClass, so it is already in place before the first activity of the
        // class is built.
        System.setProperty(WnsConfig.DEBUG_SERVER_SETTING, server.getAddress());
    }

    @Before
    public void keepTheAppContext() {
        // Robolectric gives each test a fresh application, so the context has to be handed over
        // again before every test.
        com.tencent.base.AppContext.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void resultsFromTheServerFillTheResultsList() throws Exception {
        // The replies are registered before the screen is built, so they are ready when the search
        // fires.
        registerReplies();
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // layout mode 1: the screen's own search bar is its top, no title bar lies over it
        assertFalse(activity.getTitleBar().isShown());
        activity.mSearchBar.getEdittextView().setText("hero");
        // Setting the text does not search by itself: this call stands in for the keyboard's
        // search key.
        activity.mSearchBar.getEdittextView().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        String found = "";
        // Polling stops after 30 seconds at most, and the assertEquals below then reports the last
        // text it read.
        long deadline = System.currentTimeMillis() + 30000;
        // the three sections come back in any order: wait for the whole list
        while (!found.equals("hero 1,hero 2,hero 3,hero fans,herolover,") && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            // The fragment and its adapter are looked up on every pass rather than held, so each
            // pass reads whichever adapter is set at that moment.
            found = items(page(activity, AllSearchFragment.class).getListView().getInnerListView().getAdapter());
        }
        // Four games are registered (hero 1 to hero 4), yet only three come before the channel and
        // the user, so this string also checks the three-game cap and the game, channel, user
        // order.
        assertEquals("hero 1,hero 2,hero 3,hero fans,herolover,", found);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the word on what is drawn behind it
    @Config(qualifiers = "w480dp-h800dp-mdpi")
    public void aSearchWithNoResultsSaysSo() throws Exception {
        // the server finds no game (284), channel (290), user (289) or post (286)
        SearchGameInfoRsp games = new SearchGameInfoRsp();
        // Each command gets an empty list rather than no reply, so all four searches answer with
        // zero items.
        games.itemList = new ArrayList<GameInfoItem>();
        server.register(284, games);
        SearchPindaoRsp channels = new SearchPindaoRsp();
        channels.itemList = new ArrayList<PindaoInfoSuggestItem>();
        server.register(290, channels);
        SearchUserRsp users = new SearchUserRsp();
        users.itemList = new ArrayList<UserInfoSuggestItem>();
        server.register(289, users);
        SearchPicTextRsp posts = new SearchPicTextRsp();
        posts.itemList = new ArrayList<TPictextBaseInfo>();
        server.register(286, posts);
        // Home's first page, its search control tapped where it shows
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Finger.forgetTheLastTap();
        Finger.tap(home.getWindow().getDecorView(), home.findViewById(R.id.uw));
        // The screen is built from the intent Home started, so it opens as it would from Home's
        // tap.
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        activity.mSearchBar.getEdittextView().setText("qwxz");
        activity.mSearchBar.getEdittextView().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View root = activity.getWindow().getDecorView();
        // The qualifiers above fix the window at 480x800 pixels (mdpi), and the native graphics
        // mode lets the check compare "No results" with what is actually drawn behind it.
        assertReadsWhereDrawn(root, shownWord(root, "No results"));
    }

    @Test
    public void typingShowsGameChannelAndUserSuggestions() throws Exception {
        // The channel (290) and user (289) replies from this helper also feed the suggestions,
        // while 283 below carries only the game.
        registerReplies();
        SuggestItem game = new SuggestItem();
        game.itemId = 1;
        game.name = "hero 1";
        SearchSuggestRsp suggestions = new SearchSuggestRsp();
        suggestions.itemList = new ArrayList<SuggestItem>();
        suggestions.itemList.add(game);
        server.register(283, suggestions);

        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // The search key is never pressed here: the suggestions must come from the text change
        // alone.
        activity.mSearchBar.getEdittextView().setText("her");
        String found = "";
        long deadline = System.currentTimeMillis() + 30000;
        while (!found.equals("GAME hero 1,CHANNEL hero fans,USER herolover,") && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            ListAdapter adapter = page(activity, AssociaSearchFragment.class).getListView().getInnerListView().getAdapter();
            // The string is rebuilt from nothing on each pass, so rows seen on an earlier pass are
            // not counted twice.
            found = "";
            for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
                if (adapter.getItem(i) instanceof AssoicaSearchBean) {
                    AssoicaSearchBean item = (AssoicaSearchBean) adapter.getItem(i);
                    // For example, the channel row adds "CHANNEL hero fans," to the text.
                    found += item.type + " " + item.name + ",";
                }
            }
        }
        assertEquals("GAME hero 1,CHANNEL hero fans,USER herolover,", found);
    }

    @Test
    public void theBarsWordsClearTheFieldAndCloseTheScreen() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // No replies are registered here, because only the bar's own views are tapped.
        activity.mSearchBar.getEdittextView().setText("hero");
        View root = activity.getWindow().getDecorView();
        tap(root, "Clear");
        assertEquals("", activity.mSearchBar.getInputedText());
        tap(root, "Close");
        // Close must call finish(), which is what isFinishing reports.
        assertTrue(activity.isFinishing());
    }

    /** The screen turned (made again by the system) comes back with its search bar. */
    @Test
    public void theScreenComesBackWhenTurned() throws Exception {
        org.robolectric.android.controller.ActivityController<SearchActivity> screen =
                Robolectric.buildActivity(SearchActivity.class).setup();
        // recreate destroys the activity and builds a new one, as a configuration change does, and
        // get() then returns the new instance.
        screen.recreate();
        // The looper is idled so that work posted while the activity is rebuilt has run before the
        // bar is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.get().mSearchBar.isShown());
    }


    /** A finger's tap at the middle of the word where it shows on a 480x800 screen. */
    private static void tap(View root, String word) {
        // One second of main-looper time lets delayed work settle before the window is measured.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        // Without this layout every view would have zero size and no position, so the tap would
        // land nowhere.
        root.layout(0, 0, 480, 800);
        ArrayList<View> found = new ArrayList<View>();
        root.findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText matches any view whose text contains the word, ignoring case, so
        // exactly one match is required to keep the target unambiguous.
        assertEquals(1, found.size());
        int[] at = new int[2];
        found.get(0).getLocationInWindow(at);
        // For example, a 60x40 view at (400, 20) is tapped at (430, 40).
        float x = at[0] + found.get(0).getWidth() / 2f;
        float y = at[1] + found.get(0).getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event shares the down event's start time and comes 50 ms later, a short press
        // that counts as a click.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The looper is idled so the click's handler has run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The replies are four games named hero 1 to hero 4, one channel "hero fans", one user
     * "herolover" and no posts.
     */
    private void registerReplies() {
        SearchGameInfoRsp games = new SearchGameInfoRsp();
        games.itemList = new ArrayList<GameInfoItem>();
        for (int i = 1; i <= 4; i++) {
            GameInfoItem game = new GameInfoItem();
            game.gameId = i;
            game.gameName = "hero " + i;
            games.itemList.add(game);
        }
        server.register(284, games);
        SearchPindaoRsp channels = new SearchPindaoRsp();
        channels.itemList = new ArrayList<PindaoInfoSuggestItem>();
        PindaoInfoSuggestItem channel = new PindaoInfoSuggestItem();
        channel.name = "hero fans";
        channels.itemList.add(channel);
        server.register(290, channels);
        SearchUserRsp users = new SearchUserRsp();
        users.itemList = new ArrayList<UserInfoSuggestItem>();
        UserInfoSuggestItem user = new UserInfoSuggestItem();
        user.nick = "herolover";
        user.icon = "";
        user.showText = "";
        users.itemList.add(user);
        server.register(289, users);
        SearchPicTextRsp posts = new SearchPicTextRsp();
        posts.itemList = new ArrayList<TPictextBaseInfo>();
        server.register(286, posts);

    }

    /**
     * This returns the first attached fragment of the given type, or null if none is attached yet.
     */
    private static <T> T page(SearchActivity activity, Class<T> type) {
        for (android.support.v4.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /**
     * Game, channel and user rows add their name and a comma, and other rows are skipped. For
     * example, two games give "hero 1,hero 2,". A null adapter gives "".
     */
    private static String items(ListAdapter adapter) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof GameInfoItem) {
                names.append(((GameInfoItem) item).gameName).append(',');
            } else if (item instanceof PindaoInfoSuggestItem) {
                names.append(((PindaoInfoSuggestItem) item).name).append(',');
            } else if (item instanceof UserInfoSuggestItem) {
                names.append(((UserInfoSuggestItem) item).nick).append(',');
            }
        }
        return names.toString();
    }
}
