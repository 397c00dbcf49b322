/*
 * Opens the share panel from a plain host activity and clicks one of its targets. It then builds
 * the WXEntryActivity the app started, from that same intent, and checks that the panel finishes
 * with RESULT_OK and that an event carrying the request code reaches a receiver registered on the
 * event center.
 */
package com.tencent.gamebible.share.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventReceiver;
import com.tencent.gamebible.R;
import com.tencent.gamebible.wxapi.WXEntryActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Sharing a link to a WeChat chat from the share panel: WeChat's answer comes back through the
 * app's WXEntryActivity, and the panel closes with RESULT_OK and tells its caller (by request code).
 */
@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    @Test
    public void aLinkSharedToAWeChatChatClosesThePanelWithOk() {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // The package is registered as installed in Robolectric's package manager before the panel
        // opens.
        shadowOf(app.getPackageManager()).installPackage(weChat);
        final List<Event> told = new ArrayList<Event>();
        EventCenter.getInstance().register(new EventReceiver() {
            @Override
            public void onEvent(Event event) {
                told.add(event);
            }
        }, "wxlogin", 4, 5, 6);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The request code 33 is passed last and comes back as the first parameter of the event.
        ShareActivity.launchShareForResult(host, 1, "http://127.0.0.1/post/7", "Post", "A post", null, 33);
        ShareActivity panel = Robolectric.buildActivity(ShareActivity.class, shadowOf(host).getNextStartedActivity())
                .setup().get();
        panel.findViewById(R.id.ae0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The next intent is read from the application, not from the panel, since that is where
        // this start is recorded.
        Intent answer = shadowOf(app).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        // Only create is run on WXEntryActivity, so the answer takes effect during onCreate,
        // before the checks below.
        Robolectric.buildActivity(WXEntryActivity.class, answer).create();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(panel.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(panel).getResultCode());
        assertEquals(4, told.get(0).what);
        assertEquals(33, told.get(0).params[0]);
    }
}
