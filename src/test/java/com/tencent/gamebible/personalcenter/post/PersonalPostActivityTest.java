package com.tencent.gamebible.personalcenter.post;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.tencent.component.event.EventCenter;
import com.tencent.gamebible.testserver.WnsTestServer;
import com.tencent.wns.client.inte.WnsConfig;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.BaseDelegate;

/**
 * My posts: a login while the page is open rebuilds its post list on the list's own frame, which holds
 * the feed's video (FeedVideoHelper takes it as a FrameLayout).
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
}
