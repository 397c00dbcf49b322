/*
 * Drives TopicRequestManager's pin and gag calls against the test server and records what comes
 * back on two paths: a Recorder callback appends to results, and EventCenter handlers append to
 * events. Each test registers its handler, makes one call, and then waitFor polls the main looper
 * until the two lists together hold the expected count. The pin test gives 1217 a reply and
 * expects both a success and a top-state event. The gag test leaves 1220 unanswered and expects
 * only the error code.
 */
package com.tencent.gamebible.channel.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventHandler;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.jce.GameBible.TAddPindaoTopicTopReq;
import com.tencent.gamebible.testserver.WnsTestServer;
import com.tencent.wns.client.inte.WnsConfig;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/**
 * Post actions of the channel page and post detail (pin 1217, gag 1220) through the app's request
 * path to the server stand-in on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicRequestManagerTest {
    private static WnsTestServer server;

    // held, as the screens hold theirs: the request path keeps only a weak reference to it
    private final TopicRequestManager manager = new TopicRequestManager();
    /**
     * Callback outcomes in arrival order: the string ok for a result, or the Integer error code
     * for an error.
     */
    private final List<Object> results = new ArrayList<Object>();
    /**
     * Events caught by the tests' EventCenter handlers; waitFor counts them together with results.
     */
    private final List<Object> events = new ArrayList<Object>();

    /** Before the app starts, as the app's start connects its client. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = new WnsTestServer();
        System.setProperty(WnsConfig.DEBUG_SERVER_SETTING, server.getAddress());
    }

    @Test
    public void pinningAPostTellsTheFeedsItIsOnTop() throws Exception {
        server.register(1217, new TAddPindaoTopicTopReq());
        EventCenter.getInstance().register(new EventHandler<TopicRequestManager.TopStateChangeEvent>() {
            @Override
            public void onEvent(TopicRequestManager.TopStateChangeEvent event) {
                events.add(event);
            }
        }, TopicRequestManager.TopStateChangeEvent.class);

        // Two entries are expected in all: the callback's ok and one TopStateChangeEvent.
        manager.addPindaoTopTopic(42L, 7L, new Recorder());
        waitFor(2);

        assertEquals("ok", results.get(0));
        TopicRequestManager.TopStateChangeEvent event = (TopicRequestManager.TopStateChangeEvent) events.get(0);
        // The event carries 42, the topic id passed first to addPindaoTopTopic, with isTop set.
        assertEquals(42L, event.topicId);
        assertTrue(event.isTop);
    }

    @Test
    public void aRefusedGagReachesTheCallerAndMutesNobody() throws Exception {
        EventCenter.getInstance().register(new EventHandler<TopicRequestManager.MuteEvent>() {
            @Override
            public void onEvent(TopicRequestManager.MuteEvent event) {
                events.add(event);
            }
        }, TopicRequestManager.MuteEvent.class);

        // no reply registered for 1220: the server answers NO_REPLY_REGISTERED
        manager.disableSendPindaoMsg(7L, 99L, true, new Recorder());
        // One entry is enough here, the error code; the last idle inside waitFor still gives a
        // stray MuteEvent a chance to arrive before the empty check below.
        waitFor(1);

        assertEquals(WnsTestServer.NO_REPLY_REGISTERED, results.get(0));
        assertTrue(events.isEmpty());
    }

    /**
     * Returns once results and events hold count entries between them, or after 30 s. A final idle
     * runs anything queued meanwhile, and the test then fails if no callback result arrived at
     * all.
     */
    private void waitFor(int count) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30000;
        while (results.size() + events.size() < count && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(results.isEmpty() ? null : results.get(0));
    }

    /**
     * Records only which path ran: handleResult stores ok whatever the payload, and handleError
     * stores the code, so results.get(0) tells the two apart.
     */
    private class Recorder extends ActivityRequestCallback<Object> {
        Recorder() {
            super(null);
        }

        @Override
        protected void handleResult(int seqNo, RequestType type, Object result, Object... extra) {
            results.add("ok");
        }

        @Override
        protected void handleError(int seqNo, RequestType type, int errorCode, String errorMsg, Object... extra) {
            results.add(errorCode);
        }
    }
}
