package com.tencent.gamebible.channel.detail;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tencent.gamebible.R;
import com.tencent.gamebible.testserver.WnsTestServer;
import com.tencent.wns.client.inte.WnsConfig;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Post detail (topic 3010): a post that fails to load shows the error page, and a tap on it loads again. */
@RunWith(RobolectricTestRunner.class)
public class TopicDetailActivityTest {

    private static WnsTestServer server;

    /** Before the app starts, as the app's start connects its client. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = new WnsTestServer();
        System.setProperty(WnsConfig.DEBUG_SERVER_SETTING, server.getAddress());
    }

    @Test
    public void aPostThatFailsToLoadShowsItsErrorAndRetriesOnTap() throws Exception {
        // no reply registered for 3010: the server refuses the post
        Application app = RuntimeEnvironment.getApplication();
        TopicDetailActivity.start(app, 42L, 0, 0);
        Intent intent = shadowOf(app).getNextStartedActivity();
        TopicDetailActivity activity = Robolectric.buildActivity(TopicDetailActivity.class, intent).setup().get();

        long deadline = System.currentTimeMillis() + 30000;
        TextView error = null;
        while ((error == null || !error.isShown() || TextUtils.isEmpty(error.getText()))
                && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            error = (TextView) activity.findViewById(R.id.af6);
        }
        assertTrue(error.isShown() && !TextUtils.isEmpty(error.getText()));

        int sent = Collections.frequency(server.commands(), "GameBible/3010");
        ((View) error.getParent()).performClick();
        deadline = System.currentTimeMillis() + 30000;
        while (Collections.frequency(server.commands(), "GameBible/3010") <= sent && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue(Collections.frequency(server.commands(), "GameBible/3010") > sent);
    }
}
