/*
 * Checks that a link post the test server sends no reply for ends as a failed publish. A listener
 * added to the shared PublishManager collects each failure bean, publishOutLink sends the post,
 * and the test idles the main looper until a failure arrives or 30 seconds pass. The debug-server
 * property must be set before any test runs.
 */
package com.tencent.gamebible.publish.business;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tencent.gamebible.testserver.WnsTestServer;
import com.tencent.wns.client.inte.WnsConfig;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A link post the server refuses (3013): the publish ends as a failure that keeps the server's
 * code, and its listeners hear it.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishManagerTest {

    private static WnsTestServer server;

    /** Before the app starts, as the app's start connects its client. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = new WnsTestServer();
        System.setProperty(WnsConfig.DEBUG_SERVER_SETTING, server.getAddress());
    }

    @Test
    public void aRefusedLinkPostFailsWithTheServersCode() throws Exception {
        // Written by the listener on the main looper; the loop below reads it only after idling
        // that looper.
        final List<PublishBean> failed = new ArrayList<PublishBean>();
        PublishManager.getInstance().addListener(new PublishListener.PublishListenerAdapter() {
            @Override
            public void onPublishFailure(PublishBean bean) {
                failed.add(bean);
            }
        });

        PublishBean bean = new PublishBean("look @{uin:5,nickname:Bo}", new ArrayList(), null, null);
        bean.url = "http://127.0.0.1/a";
        bean.title = "A";
        bean.channelId = 77L;
        PublishManager.getInstance().publishOutLink(bean);

        long deadline = System.currentTimeMillis() + 30000;
        while (failed.isEmpty() && System.currentTimeMillis() < deadline) {
            // Robolectric runs the main looper's queued tasks only when idled, so each pass
            // delivers any pending listener callback.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Exactly one failure proves the listener heard it once; the code must be the test
        // server's own NO_REPLY_REGISTERED, as no reply is registered here.
        assertEquals(1, failed.size());
        assertEquals(PublishBean.STATE_FAILURE, bean.state);
        assertEquals(WnsTestServer.NO_REPLY_REGISTERED, bean.errorCode);
        assertEquals(4, bean.type);
        // The mention written in the text must come out parsed into atUserList with uid 5.
        assertEquals(5L, bean.atUserList.get(0).uid);
    }
}
