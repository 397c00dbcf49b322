/*
 * Runs ChannelSignUpManager against a local WnsTestServer and checks the events it posts under
 * "ChannelSign". The first request gets a refusal because no reply is registered yet; the second
 * gets a registered reply with the streak and the points toast. waitForEvent polls the main looper
 * until the expected event, and the expected toast text when one is given, has arrived.
 */
package com.tencent.gamebible.channel.home.signin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventReceiver;
import com.tencent.gamebible.R;
import com.tencent.gamebible.jce.GameBible.TPindaoSignUpRsp;
import com.tencent.gamebible.testserver.WnsTestServer;
import com.tencent.wns.client.inte.WnsConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Channel sign-in (1209): the header hears "ChannelSign" 1 with the streak, or 2 with the refusal. */
@RunWith(RobolectricTestRunner.class)
public class ChannelSignUpManagerTest {
    private static WnsTestServer server;
    /**
     * Filled on the main looper by the receiver added in startOnce. It is cleared between the two
     * requests so that index 0 is the event of the latest request.
     */
    private final List<Event> events = new ArrayList<Event>();

    /** Before the app starts, as the app's start connects its client. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = new WnsTestServer();
        System.setProperty(WnsConfig.DEBUG_SERVER_SETTING, server.getAddress());
    }

    @Before
    public void startOnce() throws Exception {
        EventCenter.getInstance().register(new EventReceiver() {
            @Override
            public void onEvent(Event event) {
                events.add(event);
            }
        }, "ChannelSign", 1, 2);
    }

    @Test
    public void aSignInTellsTheStreakAndTodaysPointsAndARefusalItsCode() throws Exception {
        // nothing registered for 1209 yet: the server refuses
        ChannelSignUpManager.getInstance().requestSignUp(7L, null);
        // the refusal's toast is posted after its event: wait for both
        waitForEvent("签到失败，请重试");
        assertEquals(2, events.get(0).what);
        // The refusal's first parameter is the server's own code for a command that has no reply
        // registered.
        assertEquals(WnsTestServer.NO_REPLY_REGISTERED, events.get(0).params[0]);

        TPindaoSignUpRsp reply = new TPindaoSignUpRsp();
        reply.contSignUpDays = 3;
        reply.scoreList = new ArrayList<Integer>(Arrays.asList(1, 2, 5));
        server.register(1209, reply);
        events.clear();
        ChannelSignUpManager.getInstance().requestSignUp(7L, null);
        waitForEvent(null);
        assertEquals(1, events.get(0).what);
        assertEquals(3, ((ChannelSignUpInfo) events.get(0).params[0]).contSignUpDays);
        TextView points = (TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.j3);
        // The expected +5 is the third entry of scoreList, which matches the three-day streak.
        assertEquals("+5", points.getText().toString());
    }

    private void waitForEvent(String toast) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30000;
        // Keeps waiting while no event has come, or, when a toast text is given, while the latest
        // toast does not read it yet. After 30 seconds it stops without failing and leaves the
        // assertions that follow to fail.
        while ((events.isEmpty() || (toast != null && !toast.equals(ShadowToast.getTextOfLatestToast())))
                && System.currentTimeMillis() < deadline) {
            // idleFor moves the looper's clock 50 ms so that delayed posts run, and the sleep
            // gives the client's threads real time to answer.
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        // A last idle runs anything posted along with the event.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
