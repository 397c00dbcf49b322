package com.tencent.gamebible.channel.dataview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tencent.gamebible.channel.dataview.data.ChannelActiveMemberInfo;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.jce.GameBible.TGetPindaoActiveMemberListRsp;
import com.tencent.gamebible.jce.GameBible.TPindaoActiveUserItem;
import com.tencent.gamebible.testserver.WnsTestServer;
import com.tencent.wns.client.inte.WnsConfig;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import unnamed.NetworkManager;

/**
 * The channel data screen's active members (cmd 5303), as ActiveMemberRefreshTask asks for them,
 * through the app's whole request path to the server stand-in on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelDataRequesterTest {
    // held, as the screen's controllers hold it: the request path keeps only a weak reference
    private final ChannelDataRequester requester = new ChannelDataRequester();

    @Test
    public void activeMembersComeBackDecodedToTheScreensCallback() throws Exception {
        WnsTestServer server = new WnsTestServer();
        System.setProperty(WnsConfig.DEBUG_SERVER_SETTING, server.getAddress());
        NetworkManager.getInstance().init(RuntimeEnvironment.getApplication());
        TPindaoActiveUserItem item = new TPindaoActiveUserItem();
        item.uid = 77L;
        item.sName = "ann";
        item.iLevel = 4;
        TGetPindaoActiveMemberListRsp reply = new TGetPindaoActiveMemberListRsp();
        reply.vecData = new ArrayList<TPindaoActiveUserItem>();
        reply.vecData.add(item);
        server.register(5303, reply);

        final List<Object> results = new ArrayList<Object>();
        requester.requestActiveMembers(9L, 0, 5,
                new ActivityRequestCallback<List<ChannelActiveMemberInfo>>(null) {
                    @Override
                    protected void handleResult(int seqNo, RequestType type, List<ChannelActiveMemberInfo> result,
                                                Object... extra) {
                        results.add(type);
                        results.add(result);
                    }

                    @Override
                    protected void handleError(int seqNo, RequestType type, int errorCode, String errorMsg,
                                               Object... extra) {
                        results.add(errorCode);
                    }
                });
        long deadline = System.currentTimeMillis() + 30000;
        while (results.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertEquals(RequestType.Refresh, results.get(0));
        List<?> members = (List<?>) results.get(1);
        assertEquals(1, members.size());
        ChannelActiveMemberInfo member = (ChannelActiveMemberInfo) members.get(0);
        assertEquals(77L, member.uid);
        assertEquals("ann", member.nickName);
        assertEquals(4, member.level);
        assertTrue(server.commands().contains("GameBible/5303"));
        // and its result is reported through AccessReportManager (job 28): code 0, sizes in KB
        String report = null;
        while (report == null && System.currentTimeMillis() < deadline) {
            for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("UserAction")) {
                report = log.msg.startsWith("5303 ") ? log.msg : report;
            }
            Thread.sleep(20);
        }
        assertTrue(report, report.startsWith("5303 success=true ") && report.contains(" size=0 "));
        assertTrue(report, report.contains("param_FailCode=0"));
        server.close();
    }
}
