/*
 * Covers the posts screen in four cases: the list delegate is replaced after a login event, an
 * empty reply shows its message, the first page is cached, and a refused 2614 falls back to the
 * saved page. Tests either build the activity directly with a userId extra or go through
 * openMyPosts. That helper opens the home screen on its my-page tab, taps the posts row, and
 * builds the activity from the intent the tap started. The posts helper builds 2614 replies for
 * the shared server. The drawn helper reads back the row texts, polling the main looper until the
 * wanted text shows or its steps run out.
 */
package com.tencent.gamebible.personalcenter.post;

import static com.tencent.gamebible.TextOnItsBackgroundTest.assertReadsWhereDrawn;
import static com.tencent.gamebible.TextOnItsBackgroundTest.shownWord;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.tencent.component.event.EventCenter;
import com.tencent.gamebible.Finger;
import com.tencent.gamebible.R;
import com.tencent.gamebible.TestAccount;
import com.tencent.gamebible.global.bean.topic.Feed;
import com.tencent.gamebible.home.HomeActivity;
import com.tencent.gamebible.jce.GameBible.TGetMyTopicRsp;
import com.tencent.gamebible.jce.GameBible.TPicItem;
import com.tencent.gamebible.jce.GameBible.TPictextInfoV2;
import com.tencent.gamebible.jce.GameBible.TTopicBaseInfo;
import com.tencent.gamebible.jce.GameBible.TTopicExtraInfo;
import com.tencent.gamebible.jce.GameBible.TTopicInfo;
import com.tencent.gamebible.jce.GameBible.TTopicPindao;
import com.tencent.gamebible.jce.GameBible.TUserInfo;
import com.tencent.gamebible.personalcenter.bussiness.PersonInfoRequest;
import com.tencent.gamebible.pulltorefresh.PullToRefreshListView;
import com.tencent.gamebible.testserver.WnsTestServer;
import com.tencent.gamebible.text.RichCellTextView;
import com.tencent.wns.client.inte.WnsConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import unnamed.BaseDelegate;

/**
 * My posts: a login while the page is open or in the background rebuilds its post list
 * on the list's own frame, which holds the feed's video (FeedVideoHelper takes it as a FrameLayout); a user with no posts (2614), opened from the 我的 tab's posts row, is told so;
 * an open whose 2614 is refused shows the first page saved by the open before.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalPostActivityTest {
    private static WnsTestServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new WnsTestServer();
        System.setProperty(WnsConfig.DEBUG_SERVER_SETTING, server.getAddress());
    }

    @Test
    public void aLoginRebuildsThePostList() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalPostActivity.class).putExtra("userId", 7L);
        PersonalPostActivity activity = Robolectric.buildActivity(PersonalPostActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The page is the first fragment the activity holds; its listAdapter is kept so it can be
        // compared by identity after the login.
        PersonalPostFragment page = (PersonalPostFragment) activity.getSupportFragmentManager().getFragments().get(0);
        BaseDelegate before = page.listAdapter;

        // After idling, a new PersonalPostListFragment must have replaced the old delegate, and
        // the activity must still be open.
        EventCenter.getInstance().post("login_manager", 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(before, page.listAdapter);
        assertTrue(page.listAdapter instanceof PersonalPostListFragment);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aLoginWhileInTheBackgroundRebuildsThePostList() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalPostActivity.class).putExtra("userId", 6501L);
        ActivityController<PersonalPostActivity> posts = Robolectric.buildActivity(PersonalPostActivity.class, intent).setup();
        PersonalPostFragment page = (PersonalPostFragment) posts.get().getSupportFragmentManager().getFragments().get(0);
        BaseDelegate before = page.listAdapter;
        // The event arrives while the activity is stopped, and the check comes only after restart
        // and resume.
        posts.pause().stop();

        EventCenter.getInstance().post("login_manager", 1);
        posts.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(before, page.listAdapter);
        // Ends this activity's lifecycle before the test returns.
        posts.get().finish();
        posts.pause().stop().destroy();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the word on what is drawn behind it
    @Config(qualifiers = "w480dp-h800dp-mdpi")
    public void aUserWithNoPostsSaysSo() throws Exception {
        // An empty list with next_index -1 is a last page that holds no posts.
        TestAccount.signIn(8);
        TGetMyTopicRsp none = new TGetMyTopicRsp();
        none.info_list = new ArrayList<TTopicInfo>();
        none.next_index = -1;
        server.register(2614, none);
        View root = openMyPosts().getWindow().getDecorView();
        // Native graphics mode is on because the word is checked against what is drawn behind it,
        // not only found in the view tree.
        assertReadsWhereDrawn(root, shownWord(root, "No posts yet"));
    }
    @Test
    public void thePostsStoreHoldsTheFirstPageWholeInOrderAndOnce() throws Exception {
        // Ids 91 to 93 make the expected store content "91|92|93|".
        TestAccount.signIn(9);
        server.register(2614, posts(91, 93));
        // opened twice from the 我的 tab's posts row: each time the store holds the served page, once
        for (int open = 1; open <= 2; open++) {
            openMyPosts();
            StringBuilder stored = new StringBuilder();
            long deadline = System.currentTimeMillis() + 30000;
            // The store is reread each round until it matches. A duplicate, a missing id or a
            // wrong order keeps it from matching: for example, the page saved twice reads
            // "91|92|93|91|92|93|".
            while (!"91|92|93|".equals(stored.toString()) && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
                Thread.sleep(20);
                stored.setLength(0);
                // A fresh request object for the same user 9 is used to read what the opened
                // screen saved.
                for (Feed post : new PersonInfoRequest(9).getCachedFeeds())
                    stored.append(post.topic.topicBase.topicId).append('|');
            }
            assertEquals("open " + open, "91|92|93|", stored.toString());
        }
    }

    @Test
    @Config(qualifiers = "w480dp-h800dp-mdpi")
    public void aRefusedReplyLeavesTheSavedPostsShown() throws Exception {
        TestAccount.signIn(4501);
        server.register(2614, posts(451, 454));
        // First open: four posts are served and drawn, and this open saves them.
        assertEquals("served", "post 451|post 452|post 453|post 454|", drawn(openMyPosts(), "post 451|post 452|post 453|post 454|", 400));
        // From here 2614 is refused with code 105. The count of 2614 commands taken now lets the
        // loop below tell when the second open's request has reached the server.
        server.refuse(2614, 105);
        int asked = Collections.frequency(server.commands(), "GameBible/2614");
        PersonalPostActivity refused = openMyPosts();
        // Up to 400 rounds of 50 ms of looper time and a 20 ms sleep, ending as soon as the
        // command count rises.
        for (int step = 0; Collections.frequency(server.commands(), "GameBible/2614") <= asked && step < 400; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        // the refusal is in: 2 s of looking, the saved page still drawn
        assertEquals("refused", "post 451|post 452|post 453|post 454|", drawn(refused, "(none wanted)", 40));
        // Serving again after the refusal must replace the saved page with the two new posts.
        server.register(2614, posts(455, 456));
        assertEquals("served again", "post 455|post 456|", drawn(openMyPosts(), "post 455|post 456|", 400));
    }

    /** The 我的 tab, its posts row (vq) tapped where it shows, opens my posts. */
    private static PersonalPostActivity openMyPosts() throws Exception {
        // The extra picks the tab that holds the posts row.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("show_my_page", 4)).setup().get();
        // Called before every tap, because openMyPosts runs several times within one test.
        Finger.forgetTheLastTap();
        Finger.tap(home.getWindow().getDecorView(), home.findViewById(R.id.vq));
        // The tap only records the started intent, so the posts activity is built from it and gets
        // the extras the row put there.
        return Robolectric.buildActivity(PersonalPostActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /** A 2614 reply: text posts "post <id>" from the first id to the last, the last page. */
    private static TGetMyTopicRsp posts(int first, int last) {
        TGetMyTopicRsp posts = new TGetMyTopicRsp();
        posts.info_list = new ArrayList<TTopicInfo>();
        // The range is inclusive: posts(451, 454) gives four topics, ids 451 to 454, with texts
        // "post 451" to "post 454".
        for (int id = first; id <= last; id++) {
            TPictextInfoV2 text = new TPictextInfoV2();
            text.text = "post " + id;
            text.pic_list = new ArrayList<TPicItem>();
            TTopicInfo topic = new TTopicInfo();
            topic.base_info = new TTopicBaseInfo();
            topic.base_info.topic_id = id;
            // The post text travels as serialized TPictextInfoV2 bytes. pic_list, user and the
            // channel bytes are filled rather than left null.
            topic.base_info.type_content = text.toByteArray();
            topic.base_info.user = new TUserInfo();
            topic.extra_info = new TTopicExtraInfo();
            topic.extra_info.channel_content = new TTopicPindao().toByteArray();
            posts.info_list.add(topic);
        }
        posts.next_index = -1;
        return posts;
    }

    /** The post texts (a00) on the rows the page's list draws at 480x800, top to bottom as it is swept, once they are the wanted ones or after the steps of 50 ms of the main looper, 20 ms apart. */
    private static String drawn(PersonalPostActivity page, String wanted, int steps) throws Exception {
        View root = page.getWindow().getDecorView();
        ListView list = ((PullToRefreshListView) root.findViewById(R.id.f8)).getInnerListView();
        StringBuilder texts = new StringBuilder();
        // Each round advances the looper 50 ms, sweeps the list and rebuilds the text from
        // scratch, stopping when it equals wanted or after the given number of steps. The refused
        // case passes a wanted value that never appears, so the loop simply looks for 40 rounds
        // and returns what is drawn.
        for (int step = 0; !wanted.equals(texts.toString()) && step < steps; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            // the list swept from its top to its last row, each row's text kept once by its position
            TreeMap<Integer, String> rows = new TreeMap<Integer, String>();
            // Back to the top each round, so every row is seen again and not only those below the
            // last scroll.
            list.setSelection(0);
            // At most 20 scrolls of 300 px, each after a fresh measure and layout at 480x800 so
            // the children reflect the scroll.
            for (int sweep = 0; sweep < 20; sweep++) {
                root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
                root.layout(0, 0, 480, 800);
                for (int i = 0; i < list.getChildCount(); i++) {
                    View text = list.getChildAt(i).findViewById(R.id.a00);
                    // Only shown RichCellTextView rows count. Keying by adapter position keeps a
                    // row seen in two sweeps once, and the TreeMap gives top-to-bottom order.
                    if (text instanceof RichCellTextView && text.isShown())
                        rows.put(list.getFirstVisiblePosition() + i, ((RichCellTextView) text).getCopiedText());
                }
                // Stop once the last adapter row is on screen.
                if (list.getLastVisiblePosition() >= list.getCount() - 1)
                    break;
                list.scrollListBy(300);
            }
            texts.setLength(0);
            // For posts 451 to 454 this yields "post 451|post 452|post 453|post 454|".
            for (String text : rows.values())
                texts.append(text).append('|');
        }
        return texts.toString();
    }
}
