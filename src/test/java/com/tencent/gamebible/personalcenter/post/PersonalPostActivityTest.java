package com.tencent.gamebible.personalcenter.post;

import static com.tencent.gamebible.TextOnItsBackgroundTest.assertReadsWhereDrawn;
import static com.tencent.gamebible.TextOnItsBackgroundTest.shownWord;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.tencent.component.event.EventCenter;
import com.tencent.gamebible.Finger;
import com.tencent.gamebible.R;
import com.tencent.gamebible.TestAccount;
import com.tencent.gamebible.home.HomeActivity;
import com.tencent.gamebible.jce.GameBible.TGetMyTopicRsp;
import com.tencent.gamebible.jce.GameBible.TTopicInfo;
import com.tencent.gamebible.testserver.WnsTestServer;
import com.tencent.wns.client.inte.WnsConfig;

import java.util.ArrayList;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import unnamed.BaseDelegate;

/**
 * My posts: a login while the page is open rebuilds its post list on the list's own frame, which holds
 * the feed's video (FeedVideoHelper takes it as a FrameLayout); a user with no posts (2614), opened from the 我的 tab's posts row, is told so.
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
        PersonalPostFragment page = (PersonalPostFragment) activity.getSupportFragmentManager().getFragments().get(0);
        BaseDelegate before = page.listAdapter;

        EventCenter.getInstance().post("login_manager", 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(before, page.listAdapter);
        assertTrue(page.listAdapter instanceof PersonalPostListFragment);
        assertFalse(activity.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the word on what is drawn behind it
    @Config(qualifiers = "w480dp-h800dp-mdpi")
    public void aUserWithNoPostsSaysSo() throws Exception {
        TestAccount.signIn(8);
        TGetMyTopicRsp none = new TGetMyTopicRsp();
        none.info_list = new ArrayList<TTopicInfo>();
        none.next_index = -1;
        server.register(2614, none);
        // 我的 tab, its posts row tapped where it shows
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("show_my_page", 4)).setup().get();
        Finger.forgetTheLastTap();
        Finger.tap(home.getWindow().getDecorView(), home.findViewById(R.id.vq));
        PersonalPostActivity activity = Robolectric.buildActivity(PersonalPostActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        View root = activity.getWindow().getDecorView();
        assertReadsWhereDrawn(root, shownWord(root, "No posts yet"));
    }
}
