/*
 * Tests the exchange button of a paid decal package against a local WNS test server that answers
 * the exchange command with a prepared ExchangeGoodsRsp. Each test registers its reply, gives the
 * package its own dpId and clicks the button through clickExchange. It then checks the first
 * "goods" event the setUp receiver collected, the package's bought flag and whether a download
 * task exists under that dpId. The server is started once for the class, before any activity
 * exists; goods and pack are rebuilt for each test.
 */
package com.tencent.gamebible.sticker.decals.exchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventReceiver;
import com.tencent.gamebible.jce.GameBible.ExchangeGoodsRsp;
import com.tencent.gamebible.sticker.decals.data.DecalPackageInfo;
import com.tencent.gamebible.testserver.WnsTestServer;
import com.tencent.wns.client.inte.WnsConfig;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.TaskManagerRegistry;

/**
 * A paid decal package: its button exchanges it for 游币 (753), and only an exchange the server
 * accepts marks it bought and starts its download.
 */
@RunWith(RobolectricTestRunner.class)
public class DecalsExchangeBtnTest {
    /**
     * Shared by both tests; each one registers its own reply for the exchange command before
     * clicking.
     */
    private static WnsTestServer server;

    /**
     * Every event the "goods" receiver gets, in arrival order; the tests read only the first, so a
     * list still empty at assertion time throws IndexOutOfBoundsException instead of failing an
     * assert.
     */
    private final List<Event> goods = new ArrayList<Event>();
    private DecalPackageInfo pack;

    /** Before the app starts, as the app's start connects its client. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = new WnsTestServer();
        System.setProperty(WnsConfig.DEBUG_SERVER_SETTING, server.getAddress());
    }

    @Before
    public void setUp() throws Exception {
        // Registered with 1 and 2, the two what values the tests assert: 1 for an accepted
        // exchange, 2 for a refused one.
        EventCenter.getInstance().register(new EventReceiver() {
            @Override
            public void onEvent(Event event) {
                goods.add(event);
            }
        }, "goods", 1, 2);
        // A price of 30 against the 70 balance the accepted reply reports; the download URL names
        // the local machine only.
        pack = new DecalPackageInfo();
        pack.price = 30;
        pack.downUrl = "http://127.0.0.1:9/decals.zip";
    }

    @Test
    public void anAcceptedExchangeBuysThePackageAndStartsItsDownload() throws Exception {
        // Only the balance is set, 70, and result is left unset, unlike the refusal test's 1; the
        // event must then carry what 1 with the balance as params[1].
        ExchangeGoodsRsp rsp = new ExchangeGoodsRsp();
        rsp.balance = 70;
        server.register(753, rsp);
        pack.dpId = "12";

        clickExchange(true);

        // Acceptance is shown three ways: event 1 carrying the new balance, the bought flag set,
        // and a download task findable by the package's dpId.
        assertEquals(1, goods.get(0).what);
        assertEquals(70, goods.get(0).params[1]);
        assertTrue(pack.boughtflag);
        assertNotNull(TaskManagerRegistry.getInstance().getCommonTask().findById("12"));
    }

    @Test
    public void tooFewCoinsLeaveThePackageUnbought() throws Exception {
        ExchangeGoodsRsp rsp = new ExchangeGoodsRsp();
        // A result of 1 refuses the exchange; the event's params[1] is then expected to be that
        // result, not a balance.
        rsp.result = 1;
        server.register(753, rsp);
        pack.dpId = "13";

        clickExchange(false);

        assertEquals(2, goods.get(0).what);
        assertEquals(1, goods.get(0).params[1]);
        assertFalse(pack.boughtflag);
        // No download task may exist under "13"; the accepted test's task sits under "12", so the
        // two lookups never meet.
        assertNull(TaskManagerRegistry.getInstance().getCommonTask().findById("13"));
    }

    /** Until the "goods" event, which comes after the button's callback (bought: and the download). */
    private void clickExchange(boolean bought) throws InterruptedException {
        // A bare activity hosts the button so it has a window and a context for its click.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DecalsExchangeBtn button = new DecalsExchangeBtn(activity);
        activity.setContentView(button);
        button.setExchangeInfo(pack);
        button.performClick();
        long deadline = System.currentTimeMillis() + 30000;
        // Because && binds tighter than ||, the loop waits while no event has come or, when bought
        // is true, while the flag or the task is still missing; a refused exchange stops at its
        // first event. Each pass runs the main looper's queued work and sleeps 20 ms so the
        // network threads can progress; after 30 seconds it gives up and leaves the asserts to
        // fail.
        while ((goods.isEmpty() || bought && (!pack.boughtflag
                || TaskManagerRegistry.getInstance().getCommonTask().findById(pack.dpId) == null))
                && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
