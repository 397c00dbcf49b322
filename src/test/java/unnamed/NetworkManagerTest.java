package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.ByteRequest;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.core.network.request.RequestListener;
import com.tencent.gamebible.jce.GameBibleWithClient.TPackageReq;
import com.tencent.gamebible.jce.GameBibleWithClient.TPackageRsp;
import com.tencent.gamebible.jce.GameBibleWithClient.TPkgReqHead;
import com.tencent.gamebible.testserver.WnsTestServer;
import com.tencent.wns.client.inte.WnsConfig;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's network path (NetworkManager and the WNS agents) against the server stand-in on
 * 127.0.0.1, started once, as the app starts its client once.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkManagerTest {
    private static WnsTestServer server;

    @Before
    public void startOnce() throws Exception {
        if (server == null) {
            server = new WnsTestServer();
            System.setProperty(WnsConfig.DEBUG_SERVER_SETTING, server.getAddress());
            NetworkManager.getInstance().init(RuntimeEnvironment.getApplication());
        }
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
