/*
 * Runs a real WnsClientImpl against a WnsTestServer on 127.0.0.1. Both live in static fields and
 * are built in the first @Before, since the application is a plain Application. One test sends
 * command 5303 and decodes the layered Jce reply. The other waits for the service's biz servant to
 * be online, has the server push a frame, catches the resulting local broadcast and feeds it to an
 * AbstractPushService subclass. encode and decode wrap Jce serialization for both tests.
 */
package com.tencent.wns.ipcclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Base64;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.base.AppContext;
import com.tencent.gamebible.jce.GameBible.TPindaoActiveUserItem;
import com.tencent.gamebible.jce.GameBibleWithClient.TPackagePush;
import com.tencent.gamebible.jce.GameBibleWithClient.TPackageReq;
import com.tencent.gamebible.jce.GameBibleWithClient.TPackageRsp;
import com.tencent.gamebible.jce.GameBibleWithClient.TPkgReqHead;
import com.tencent.gamebible.testserver.WnsTestServer;
import com.tencent.wns.client.inte.WnsConfig;
import com.tencent.wns.client.inte.callback.TransferCallback;
import com.tencent.wns.ipc.AbstractPushService;
import com.tencent.wns.ipc.model.WnsPacket;
import com.tencent.wns.service.WnsNotifier;
import com.tencent.wns.service.WnsService2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import unnamed.PushMessage;

/**
 * The WNS client against the server stand-in on 127.0.0.1: one client and one server for the
 * class, as the app has one of each.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WnsClientImplTest {
    /**
     * Shared by every test, like client, so the handshake and ticket steps happen once for the
     * class.
     */
    private static WnsTestServer server;
    private static WnsClientImpl client;

    @Before
    public void startOnce() throws Exception {
        // @Before runs before each test, and only the first run finds server null and builds the
        // pair.
        if (server == null) {
            server = new WnsTestServer();
            // Must be set before init, which is what connects the client to an address.
            System.setProperty(WnsConfig.DEBUG_SERVER_SETTING, server.getAddress());
            client = new WnsClientImpl();
            client.init(RuntimeEnvironment.getApplication(),
                    new WnsConfig().setAppId(202449).setAppVersion("1.0").setChannelId("test").setWhichDns(1));
        }
    }

    @Test
    public void transferGetsTheRegisteredReplyAfterHandshakeAndTicket() throws Exception {
        TPindaoActiveUserItem reply = new TPindaoActiveUserItem();
        reply.sName = "member";
        reply.uid = 42;
        // The server answers command 5303 with this item, wrapped as the reply's body.
        server.register(5303, reply);
        TPackageReq req = new TPackageReq();
        req.pkgReqHead = new TPkgReqHead();
        // The seq is echoed back in the reply head; the assertion after the send expects 7.
        req.pkgReqHead.seq = 7;
        req.pkgReqHead.cmdId = 5303;
        // The request body is empty, since the reply does not depend on it.
        req.pkgReqBody = new byte[0];
        final BlockingQueue<WnsPacket> results = new LinkedBlockingQueue<WnsPacket>();

        // The command string carries the same 5303 as cmdId in the head; the 30000 is the timeout
        // for the transfer.
        client.send("GameBible/5303", 30000, encode(req), new TransferCallback() {
            @Override
            public void onTransferFinished(WnsPacket result) {
                results.add(result);
            }
        });

        // A poll that times out returns null, which assertNotNull turns into a failure.
        WnsPacket packet = results.poll(30, TimeUnit.SECONDS);
        assertNotNull(packet);
        assertEquals(0, packet.getResultCode());
        // busiBuff is the Jce bytes of a TPackageRsp, whose pkgRspBody is in turn the Jce bytes of
        // the registered item.
        TPackageRsp rsp = decode(new TPackageRsp(), packet.getBusiBuff());
        assertEquals(0, rsp.pkgRspHead.resultCode);
        assertEquals(7, rsp.pkgRspHead.seq);
        TPindaoActiveUserItem body = decode(new TPindaoActiveUserItem(), rsp.pkgRspBody);
        assertEquals("member", body.sName);
        assertEquals(42, body.uid);
        // The server records commands in arrival order: the handshake, then getwid, then the
        // business command.
        assertTrue(server.commands().indexOf("wnscloud.handshake") < server.commands().indexOf("wnscloud.getwid"));
        assertTrue(server.commands().indexOf("wnscloud.getwid") < server.commands().indexOf("GameBible/5303"));
    }

    @Test
    public void pushFrameReachesThePushService() throws Exception {
        long deadline = System.currentTimeMillis() + 30000;
        // Each pass checks the deadline, so a servant that never comes online fails with the
        // message "push registration".
        while (WnsService2.instance.getBizServant() == null || !WnsService2.instance.getBizServant().isOnline()) {
            assertTrue("push registration", System.currentTimeMillis() < deadline);
            Thread.sleep(50);
        }
        final BlockingQueue<Intent> intents = new LinkedBlockingQueue<Intent>();
        // The local broadcast is delivered on the main looper, which the loop below idles.
        LocalBroadcastManager.getInstance(AppContext.getContext()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                intents.add(intent);
            }
        }, new IntentFilter(WnsNotifier.PUSH_ACTION));
        TPindaoActiveUserItem body = new TPindaoActiveUserItem();
        body.sName = "pushed";

        // push returns 1: the frame went to the one connected client.
        assertEquals(1, server.push(10001, body));

        while (intents.isEmpty()) {
            assertTrue("push intent", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The service is built from the broadcast intent itself, so it sees exactly what the
        // notifier sent.
        PushService service = Robolectric.buildService(PushService.class, intents.poll()).create().startCommand(0, 1).get();
        assertEquals(1, service.received.length);
        assertEquals(10001, service.received[0].getId());
        // The message payload is Base64 text; decoded, it is a Jce TPackagePush whose body is the
        // pushed item.
        TPackagePush pkg = decode(new TPackagePush(), Base64.decode(service.received[0].getPayload(), Base64.DEFAULT));
        assertEquals(10001, pkg.pkgPushHead.cmdId);
        assertEquals("pushed", decode(new TPindaoActiveUserItem(), pkg.pkgPushBody).sName);
    }

    /**
     * Keeps the last array it was given, so the test can read what arrived.
     */
    public static class PushService extends AbstractPushService {
        PushMessage[] received;

        @Override
        public boolean onPushMessages(PushMessage[] messages) {
            received = messages;
            return true;
        }
    }

    /**
     * Returns the struct's Jce bytes, as the client sends them.
     */
    private static byte[] encode(JceStruct struct) {
        JceOutputStream out = new JceOutputStream();
        struct.writeTo(out);
        return out.toByteArray();
    }

    /**
     * Fills the given instance and returns it, so a decode can sit inside an expression.
     */
    private static <T extends JceStruct> T decode(T struct, byte[] bytes) {
        struct.readFrom(new JceInputStream(bytes));
        return struct;
    }
}
