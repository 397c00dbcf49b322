package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.tencent.gamebible.channel.home.ChannelHomeActivity;
import com.tencent.gamebible.core.network.agent.wns.WnsPushService;
import com.tencent.gamebible.home.SplashActivity;
import com.tencent.gamebible.jce.GameBible.TNewFansPushInfo;
import com.tencent.gamebible.testserver.WnsTestServer;
import com.tencent.wns.client.inte.WnsConfig;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A WNS push from the server stand-in on 127.0.0.1 goes through the push service to WnsPushManager,
 * which hands it by its id (10004, new fans) to its handler; with the app in the background that
 * posts a notification, and a click on it opens the pushed gbapp:// link through JumpManager.
 */
@RunWith(RobolectricTestRunner.class)
public class WnsPushManagerTest {

    private static WnsTestServer server;

    /** Before the app starts, as the app's start connects its client. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = new WnsTestServer();
        System.setProperty(WnsConfig.DEBUG_SERVER_SETTING, server.getAddress());
    }

    @Test
    public void aNewFansPushBecomesANotificationThatOpensItsLink() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WnsPushManager.getInstance().registerPushListener();
        TNewFansPushInfo fans = new TNewFansPushInfo();
        fans.new_fans_num = 1;
        fans.custom_content = "{\"GBPUSH\":{\"action_type\":100,\"title\":\"fans\",\"content\":\"ann follows you\","
                + "\"schema\":\" gbapp://channel/list?id=7 \",\"type\":\"4\"}}";

        // the push goes out once the client has logged in; the push service is started by hand
        long deadline = System.currentTimeMillis() + 30000;
        Intent started = null;
        while (started == null && System.currentTimeMillis() < deadline) {
            if (server.push(10004, fans) > 0) {
                // a push that came before the client's push path was ready is lost: push again
                long retry = System.currentTimeMillis() + 3000;
                while (started == null && System.currentTimeMillis() < retry) {
                    shadowOf(Looper.getMainLooper()).idle();
                    started = shadowOf(app).getNextStartedService();
                    Thread.sleep(20);
                }
            } else {
                Thread.sleep(50);
            }
        }
        assertNotNull(started);
        Robolectric.buildService(WnsPushService.class, started).create().startCommand(0, 1);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        deadline = System.currentTimeMillis() + 30000;
        while (shadowOf(notifications).getNotification(1000) == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        Notification notification = shadowOf(notifications).getNotification(1000);
        assertNotNull(notification);
        Intent click = shadowOf(notification.contentIntent).getSavedIntent();
        Robolectric.buildActivity(SplashActivity.class, click).setup();
        Intent opened;
        do {
            opened = shadowOf(app).getNextStartedActivity();
            assertNotNull(opened);
        } while (!ChannelHomeActivity.class.getName().equals(opened.getComponent().getClassName()));
        deadline = System.currentTimeMillis() + 30000;
        while (!server.commands().contains("wnscloud.pushrsp") && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertTrue(server.commands().contains("wnscloud.pushrsp"));
        server.close();
    }
}
