package com.tencent.gamebible.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.ListAdapter;

import com.tencent.gamebible.search.fragments.AllSearchFragment;

import com.tencent.gamebible.jce.GameBible.GameInfoItem;
import com.tencent.gamebible.jce.GameBible.PindaoInfoSuggestItem;
import com.tencent.gamebible.jce.GameBible.SearchGameInfoRsp;
import com.tencent.gamebible.jce.GameBible.SearchPicTextRsp;
import com.tencent.gamebible.jce.GameBible.SearchPindaoRsp;
import com.tencent.gamebible.jce.GameBible.SearchUserRsp;
import com.tencent.gamebible.jce.GameBible.TPictextBaseInfo;
import com.tencent.gamebible.jce.GameBible.UserInfoSuggestItem;
import com.tencent.gamebible.testserver.WnsTestServer;
import com.tencent.wns.client.inte.WnsConfig;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Search: a typed keyword and the keyboard's search key bring the server's games (284), channels (290)
 * and users (289) into the results list, three games at most with a "more" row.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private static WnsTestServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new WnsTestServer();
        System.setProperty(WnsConfig.DEBUG_SERVER_SETTING, server.getAddress());
    }

    @Before
    public void keepTheAppContext() {
        com.tencent.base.AppContext.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void resultsFromTheServerFillTheResultsList() throws Exception {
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

        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        activity.mSearchBar.getEdittextView().setText("hero");
        activity.mSearchBar.getEdittextView().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        String found = "";
        long deadline = System.currentTimeMillis() + 30000;
        while (!found.contains("herolover") && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            found = items(results(activity).getListView().getInnerListView().getAdapter());
        }
        assertEquals("hero 1,hero 2,hero 3,hero fans,herolover,", found);
    }

    private static AllSearchFragment results(SearchActivity activity) {
        for (android.support.v4.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AllSearchFragment) {
                return (AllSearchFragment) fragment;
            }
        }
        return null;
    }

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
