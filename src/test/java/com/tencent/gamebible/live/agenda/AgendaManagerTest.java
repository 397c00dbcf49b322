/*
 * Tests AgendaManager against a local WnsTestServer. requestAgenda for TV 7 loads the registered
 * 4105 agenda, whose first program spans the present moment. The listener then gets AgendaData
 * marked hasLive, and LiveManager's current stream becomes s1. subscribeProgram for program 2 then
 * answers through its callback with id 2, and only that item is marked subscribed. Listener and
 * callback results share one list, and waitFor polls the main looper until the list reaches a
 * given size.
 */
package com.tencent.gamebible.live.agenda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.jce.GameBible.TGetProgramListRsp;
import com.tencent.gamebible.jce.GameBible.TLiveTVInfo;
import com.tencent.gamebible.jce.GameBible.TProgramList;
import com.tencent.gamebible.jce.GameBible.TSubscribeProgramReq;
import com.tencent.gamebible.jce.GameBible.TUserInfo;
import com.tencent.gamebible.live.LiveManager;
import com.tencent.gamebible.testserver.WnsTestServer;
import com.tencent.wns.client.inte.WnsConfig;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 19, the live room: the TV's agenda (4105) comes from the server, its first program becomes the
 * one on air, and a later program is subscribed to (4005).
 */
@RunWith(RobolectricTestRunner.class)
public class AgendaManagerTest {

    /**
     * Holds results in arrival order: the agenda data or an error code first, then the program id
     * or an "error" string. The index 0 and index 1 reads depend on this order.
     */
    private final List<Object> results = new ArrayList<Object>();

    private static WnsTestServer server;

    /** Before the app starts, as the app's start connects its client. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = new WnsTestServer();
        System.setProperty(WnsConfig.DEBUG_SERVER_SETTING, server.getAddress());
    }

    @Test
    public void agendaLoadsThenALaterProgramIsSubscribed() throws Exception {

        // The agenda's times are in seconds. Program 1 runs from now-60 to now+600, so it is on
        // air; program 2 starts when program 1 ends.
        long now = System.currentTimeMillis() / 1000;
        TGetProgramListRsp agenda = new TGetProgramListRsp();
        agenda.currentTime = now;
        agenda.liveTVInfo = new TLiveTVInfo();
        agenda.liveTVInfo.tvName = "tv";
        agenda.programList = new ArrayList<TProgramList>();
        agenda.programList.add(program(1, "s1", now - 60, now + 600));
        agenda.programList.add(program(2, "s2", now + 600, now + 1200));
        server.register(4105, agenda);
        // Registers a reply for the subscribe command 4005 so the subscription request gets an
        // answer.
        server.register(4005, new TSubscribeProgramReq());

        AgendaManager.getInstance().addAgendaListener(new AgendaManager.AgendaListener() {
            @Override
            public void onLoadError(int errorCode, String errMsg) {
                results.add(errorCode);
            }

            @Override
            public void onDataLoaded(AgendaData agendaData) {
                results.add(agendaData);
            }
        });
        AgendaManager.getInstance().requestAgenda(7L);
        waitFor(1);

        AgendaData data = (AgendaData) results.get(0);
        assertTrue(data.hasLive);
        assertEquals("s1", LiveManager.getInstance().getCurrentStreamId());

        AgendaManager.getInstance().subscribeProgram(true, 2L, new ActivityRequestCallback<Long>(null) {
            @Override
            protected void handleResult(int seqNo, RequestType type, Long programId, Object... extra) {
                results.add(programId);
            }

            @Override
            protected void handleError(int seqNo, RequestType type, int errorCode, String errorMsg, Object... extra) {
                results.add("error " + errorCode);
            }
        });
        waitFor(2);

        // 2L boxes to a Long, which equals the Long given to handleResult; an int 2 would box to
        // an Integer and not be equal.
        assertEquals(2L, results.get(1));
        // Each item's flag must equal whether its id is 2: program 2 is subscribed and program 1
        // is not.
        for (AgendaBaseBean item : data.items) {
            assertEquals(item.id == 2L, item.isSubscribed);
        }
    }

    /**
     * Builds a program with the given id, stream and start and end seconds; the user info is empty
     * but not null.
     */
    private static TProgramList program(long id, String streamId, long start, long end) {
        TProgramList program = new TProgramList();
        program.id = id;
        program.streamId = streamId;
        program.userInfo = new TUserInfo();
        program.startTime = start;
        program.endTime = end;
        return program;
    }

    /**
     * Loops for up to 30 seconds of real time, running queued main-looper tasks and sleeping 20 ms
     * between checks. The final assertion needs the exact count, so an extra result also fails.
     */
    private void waitFor(int count) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30000;
        while (results.size() < count && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(count, results.size());
    }
}
