/*
 * Drives one GiftController against a WnsTestServer whose reply for each command is registered
 * just before the step that needs it. A single test shares the results list and one
 * LiveGiftImageView across three requests: sendGift is answered by 4102, then two trySendGift
 * calls meet a refused 4103 reply and then an accepted one, in that order. The replies arrive
 * asynchronously, so waitFor idles the Robolectric main looper until both the number of recorded
 * replies and the button's count match. The on-air AgendaItem is set on LiveManager before the
 * controller is built.
 */
package com.tencent.gamebible.live.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.jce.GameBible.TBodyConsumeFreeItemResp;
import com.tencent.gamebible.jce.GameBible.TBodyGainFreeItemResp;
import com.tencent.gamebible.live.LiveManager;
import com.tencent.gamebible.live.agenda.AgendaItem;
import com.tencent.gamebible.testserver.WnsTestServer;
import com.tencent.wns.client.inte.WnsConfig;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The live room's free roses: one is gained (4102), then sent to the anchor on air (4103); a send the
 * server refuses (iRet not 0) reaches the caller as an error and leaves the count as it was.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftControllerTest {

    /**
     * Recorder appends here in reply order, so indexes 1 and 2 below belong to the second and
     * third requests; the steps must stay in this order.
     */
    private final List<Object> results = new ArrayList<Object>();

    /**
     * Static, so the one server started in startServer answers every test; registering 4103 again
     * below replaces the refusal with an accepted reply.
     */
    private static WnsTestServer server;

    /** Before the app starts, as the app's start connects its client. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = new WnsTestServer();
        // The WNS client reads its server address from this property, so its requests in these
        // tests go to the test server.
        System.setProperty(WnsConfig.DEBUG_SERVER_SETTING, server.getAddress());
    }

    @Test
    public void aGainedRoseIsSentAndARefusedSendKeepsTheCount() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AgendaItem onAir = new AgendaItem();
        onAir.streamId = "s1";
        // The gift goes to the anchor on air, so an agenda item with a stream id is set before the
        // controller exists.
        LiveManager.getInstance().setCurrentAgendaInfo(onAir);
        LiveGiftImageView view = new LiveGiftImageView(app);
        GiftController gifts = new GiftController(app, view);

        TBodyGainFreeItemResp gained = new TBodyGainFreeItemResp();
        // A balance of 1 is what the button must show after the gain; lTimeSpan is set but not
        // checked here.
        gained.iBalance = 1;
        gained.lTimeSpan = 30;
        server.register(4102, gained);
        // Answered by the 4102 reply: Recorder records one result, and the button's count becomes
        // the balance, 1.
        gifts.sendGift(2, 1, new Recorder());
        waitFor(1, view, 1);
        assertEquals(1, view.getGiftNum());

        TBodyConsumeFreeItemResp refused = new TBodyConsumeFreeItemResp();
        // A nonzero iRet refuses the send; the balance it carries equals the current count, and
        // the count must still read 1 afterwards.
        refused.iRet = 1;
        refused.iBalance = 1;
        server.register(4103, refused);
        // The call has to be accepted (true) here; its outcome arrives later through the Recorder.
        assertTrue(gifts.trySendGift(2, 1, new Recorder()));
        waitFor(2, view, 1);
        // The refusal reaches handleError, and its first extra is recorded: -1, not the server's
        // iRet of 1.
        assertEquals("error -1", results.get(1));
        assertEquals(1, view.getGiftNum());

        // A fresh response with no fields set is accepted, and the count goes from 1 to 0.
        server.register(4103, new TBodyConsumeFreeItemResp());
        assertTrue(gifts.trySendGift(2, 1, new Recorder()));
        waitFor(3, view, 0);
        assertEquals("ok", results.get(2));
        assertEquals(0, view.getGiftNum());
        gifts.stop();
    }

    /** Until the count-th reply and the button's count are in. */
    private void waitFor(int count, LiveGiftImageView view, int gifts) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30000;
        // Loops until both conditions hold or 30 s pass; only the reply count is asserted here, so
        // a wrong gift count surfaces in the caller's own check.
        while ((results.size() < count || view.getGiftNum() != gifts) && System.currentTimeMillis() < deadline) {
            // In Robolectric's paused looper, work posted to the main thread only runs when the
            // test idles it.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(count, results.size());
    }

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
            // extra[0] is the detail the controller hands to the error path; for the refused send
            // it is -1.
            results.add("error " + extra[0]);
        }
    }
}
