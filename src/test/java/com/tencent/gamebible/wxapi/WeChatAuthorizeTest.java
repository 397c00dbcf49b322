/*
 * Checks the WeChat login round trip. After register, authorize and unregister on
 * WeChatShareManager, the started intent must name WXEntryActivity, and creating that activity
 * from the intent must post exactly one event on "wxlogin". That event must be EVENT_SEND_RESULT,
 * with a non-empty string as its first parameter.
 */
package com.tencent.gamebible.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventReceiver;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WeChatAuthorizeTest {

    @Test
    public void authCodeReachesTheLoginObserverThroughTheEntryActivity() {
        Application app = RuntimeEnvironment.getApplication();
        final List<Event> events = new ArrayList<Event>();
        // The receiver is registered before authorize, so an event posted at any point in the flow
        // is caught.
        EventCenter.getInstance().register(new EventReceiver() {
            @Override
            public void onEvent(Event event) {
                events.add(event);
            }
        }, "wxlogin");

        WeChatShareManager.getInstance().register(app);
        WeChatShareManager.getInstance().authorize();
        // The manager is unregistered before the entry activity is created, yet the event is still
        // expected afterwards.
        WeChatShareManager.getInstance().unregister();

        Intent answer = shadowOf(app).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        // Only create runs, which is where the entry activity must handle the answer intent.
        Robolectric.buildActivity(WXEntryActivity.class, answer).create();

        assertEquals(1, events.size());
        assertEquals(WeChatShareManager.EVENT_SEND_RESULT, events.get(0).what);
        // params[0] carries the auth code as a String, and it must not be empty.
        assertFalse(TextUtils.isEmpty((String) events.get(0).params[0]));
    }
}
