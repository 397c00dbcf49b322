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
import com.tencent.gamebible.testserver.WnsTestServer;
import com.tencent.wns.client.inte.WnsConfig;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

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
    @Test
    public void thePostsStoreHoldsTheFirstPageWholeInOrderAndOnce() throws Exception {
        TestAccount.signIn(9);
        TGetMyTopicRsp posts = new TGetMyTopicRsp();
        posts.info_list = new ArrayList<TTopicInfo>();
        for (int id = 91; id <= 93; id++) {
            TPictextInfoV2 text = new TPictextInfoV2();
            text.text = "post " + id;
            text.pic_list = new ArrayList<TPicItem>();
            TTopicInfo topic = new TTopicInfo();
            topic.base_info = new TTopicBaseInfo();
            topic.base_info.topic_id = id;
            topic.base_info.type_content = text.toByteArray();
            topic.base_info.user = new TUserInfo();
            topic.extra_info = new TTopicExtraInfo();
            topic.extra_info.channel_content = new TTopicPindao().toByteArray();
            posts.info_list.add(topic);
        }
        posts.next_index = -1;
        server.register(2614, posts);
        // opened twice from the 我的 tab's posts row: each time the store holds the served page, once
        for (int open = 1; open <= 2; open++) {
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("show_my_page", 4)).setup().get();
            Finger.forgetTheLastTap();
            Finger.tap(home.getWindow().getDecorView(), home.findViewById(R.id.vq));
            Robolectric.buildActivity(PersonalPostActivity.class, shadowOf(home).getNextStartedActivity()).setup();
            StringBuilder stored = new StringBuilder();
            long deadline = System.currentTimeMillis() + 30000;
            while (!"91|92|93|".equals(stored.toString()) && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
                Thread.sleep(20);
                stored.setLength(0);
                for (Feed post : new PersonInfoRequest(9).getCachedFeeds())
                    stored.append(post.topic.topicBase.topicId).append('|');
            }
            assertEquals("open " + open, "91|92|93|", stored.toString());
        }
    }
}
