package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.agent.wns.WnsPushService;
import com.tencent.gamebible.core.network.request.ByteRequest;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.core.network.request.RequestListener;
import com.tencent.gamebible.jce.GameBible.TGetPindaoActiveMemberListRsp;
import com.tencent.gamebible.jce.GameBible.TPindaoActiveUserItem;
import com.tencent.gamebible.jce.GameBibleWithClient.TPackagePush;
import com.tencent.gamebible.jce.GameBibleWithClient.TPackageReq;
import com.tencent.gamebible.jce.GameBibleWithClient.TPackageRsp;
import com.tencent.gamebible.jce.GameBibleWithClient.TPkgReqHead;
import com.tencent.gamebible.testserver.WnsTestServer;
import com.tencent.wns.client.inte.WnsConfig;

import java.util.ArrayList;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's network path (NetworkManager and the WNS agents) against the server stand-in on
 * 127.0.0.1, started once, as the app starts its client once.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkManagerTest {
    private static WnsTestServer server;

    /** Before the app starts, as the app's start connects its client. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = new WnsTestServer();
        System.setProperty(WnsConfig.DEBUG_SERVER_SETTING, server.getAddress());
    }

    @Test
    public void pushReachesTheRegisteredCallbackThroughThePushService() throws Exception {
        final BlockingQueue<byte[]> pushes = new LinkedBlockingQueue<byte[]>();
        NetworkManager.getInstance().setCallback(new NetworkAgent.ResponseCallback() {
            @Override
            public void onResponse(long id, byte[] data) {
                pushes.add(data);
            }
        });
        Application app = RuntimeEnvironment.getApplication();
        TGetPindaoActiveMemberListRsp body = new TGetPindaoActiveMemberListRsp();
        body.iNextIndex = 9;
        body.vecData = new ArrayList<TPindaoActiveUserItem>();

        long deadline = System.currentTimeMillis() + 30000;
        Intent intent = null;
        while (intent == null) {
            assertTrue("push service started", System.currentTimeMillis() < deadline);
            if (server.push(10001, body) > 0) {
                for (int i = 0; i < 50 && intent == null; i++) {
                    shadowOf(Looper.getMainLooper()).idle();
                    intent = shadowOf(app).getNextStartedService();
                    Thread.sleep(20);
                }
            } else {
                Thread.sleep(50);
            }
        }
        assertEquals(WnsPushService.class.getName(), app.getPackageManager().resolveService(intent, 0).serviceInfo.name);
        Robolectric.buildService(WnsPushService.class, intent).create().startCommand(0, 1);

        byte[] data = pushes.poll(30, TimeUnit.SECONDS);
        assertNotNull(data);
        TPackagePush pkg = new TPackagePush();
        pkg.readFrom(new JceInputStream(Base64.decode(data, Base64.DEFAULT)));
        assertEquals(10001, pkg.pkgPushHead.cmdId);
        TGetPindaoActiveMemberListRsp pushed = new TGetPindaoActiveMemberListRsp();
        pushed.readFrom(new JceInputStream(pkg.pkgPushBody));
        assertEquals(9, pushed.iNextIndex);
    }

    @Test
    public void requestTheWnsClientRefusesReachesTheListenersFailureBranch() throws Exception {
        // a body over the client's 512 KiB limit: WNS code 536, which the agent reports as -10536
        ProtocolResponse response = send(5303, new byte[600 * 1024]);
        assertNotNull(response);
        assertEquals(-10536, response.getCode());
    }

    private static ProtocolResponse send(final int cmd, final byte[] body) throws InterruptedException {
        final BlockingQueue<ProtocolResponse> responses = new LinkedBlockingQueue<ProtocolResponse>();
        Request request = new ByteRequest(cmd) {
            @Override
            public JceStruct buildStruct() {
                TPackageReq req = new TPackageReq();
                req.pkgReqHead = new TPkgReqHead();
                req.pkgReqHead.cmdId = cmd;
                req.pkgReqBody = body;
                return req;
            }

            @Override
            public Class<? extends JceStruct> getResponseClass() {
                return TPackageRsp.class;
            }

            @Override
            protected void fillResponse(JceStruct struct, ProtocolResponse response) {
                response.setData(struct);
            }
        };
        request.setListener(new RequestListener() {
            @Override
            public void onSuccess(int cmd, Request request, ProtocolResponse response) {
                responses.add(response);
            }

            @Override
            public void onFailure(int cmd, Request request, ProtocolResponse response) {
                responses.add(response);
            }
        });
        assertEquals(request.getSeqNo(), NetworkManager.getInstance().sendRequest(request));
        return responses.poll(30, TimeUnit.SECONDS);
    }
}
