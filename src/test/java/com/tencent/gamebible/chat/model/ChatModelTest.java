/*
 * Tests the ChatModel singleton against a local WnsTestServer. The first test registers two
 * messages for command 491, listens to RedDotManager's dot, and signs in. It waits for the first
 * dot change and checks the session, count and dot, then clears them. It then feeds chat pushes
 * and counts 491 requests in server.commands(). The second test logs one account in and out and
 * then checks a second account's session. The third calls onRequestSuccess from two threads, using
 * a session whose parcel write starts the second call while the first is saving. The helpers at
 * the end build replies, pushes and messages.
 */
package com.tencent.gamebible.chat.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Parcel;

import com.tencent.gamebible.TestAccount;
import com.tencent.component.event.EventCenter;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.jce.GameBible.TChatMsgInfo;
import com.tencent.gamebible.jce.GameBible.TGetNewChatMsgListRsp;
import com.tencent.gamebible.jce.GameBible.TPushChatMsgRsp;
import com.tencent.gamebible.jce.GameBible.TUserInfo;
import com.tencent.gamebible.login.BibleUserInfo;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.login.Ticket;
import com.tencent.gamebible.message.business.RedDotManager;
import com.tencent.gamebible.testserver.WnsTestServer;
import com.tencent.wns.client.inte.WnsConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Messages (job 21): after login the chat model fetches new messages (491) from the server
 * stand-in; they open a session with an unread count that lights the message dot, and reading
 * the session clears it; a chat push fetches again only when the server is ahead.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatModelTest {

    /**
     * Shared by the class; register replaces what a command answers, so each test registers before
     * the login that triggers its fetch.
     */
    private static WnsTestServer server;

    /** Before the app starts, as the app's start connects its client. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = new WnsTestServer();
        System.setProperty(WnsConfig.DEBUG_SERVER_SETTING, server.getAddress());
    }

    @Test
    public void newMessagesOpenAnUnreadSessionAndReadingItClearsTheDot() throws Exception {
        TGetNewChatMsgListRsp reply = new TGetNewChatMsgListRsp();
        reply.msg_list = new ArrayList<TChatMsgInfo>();
        reply.msg_list.add(message(7, 42, "hi"));
        reply.msg_list.add(message(8, 42, "there"));
        server.register(491, reply);

        final List<Boolean> dots = new ArrayList<Boolean>();
        // Initialised before the listener is added and before sign-in, so the change that sign-in
        // causes is recorded.
        RedDotManager.getInstance().init();
        RedDotManager.getInstance().addDotListener(new RedDotManager.DotVisibilityListener() {
            @Override
            public void onDotVisibilityChanged(boolean visible) {
                // Records each change in order: the first must be true (messages arrived) and the
                // last false (session read).
                dots.add(visible);
            }
        });

        TestAccount.signIn(1001);
        EventCenter.getInstance().post("login_manager", 1, -1);

        long deadline = System.currentTimeMillis() + 30000;
        // The first dot change is the sign that the fetched messages have been handled.
        while (dots.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        ChatModel model = ChatModel.getInstance();
        List<ChatSession> sessions = model.getChatSessions();
        assertEquals(1, sessions.size());
        assertEquals(42, sessions.get(0).sessionId);
        // Both messages come from sender 42, so they share one session and count 2 unread.
        assertEquals(2, sessions.get(0).noReadMsgCount);
        // The last message is the one with the higher seq, 8.
        assertEquals("there", sessions.get(0).lastChatMessage.messageText);
        assertEquals(true, dots.get(0));

        model.cleanSessionRedDot(42);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, model.findChatSession(42).noReadMsgCount);
        assertEquals(false, dots.get(dots.size() - 1));
        assertTrue(server.commands().contains("GameBible/491"));

        // a chat push (10002) fetches only when the server's seq is ahead of the newest kept (8)
        int fetches = Collections.frequency(server.commands(), "GameBible/491");
        // A max seq of 8 equals the newest kept message, so no fetch should follow; 9 is ahead, so
        // one fetch should.
        model.getPushDecoder().onPushData(1, push(8));
        model.getPushDecoder().onPushData(2, push(9));
        deadline = System.currentTimeMillis() + 30000;
        // No looper idle is needed here, as the fetch is counted where the server receives it.
        while (Collections.frequency(server.commands(), "GameBible/491") == fetches && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        // The extra 300 ms gives any second fetch time to reach the server, so the exact count
        // below can catch it.
        Thread.sleep(300);
        assertEquals(fetches + 1, Collections.frequency(server.commands(), "GameBible/491"));
    }

    /** A second account in the same process (after the first logged out) gets the tables of its own store. */
    @Test
    public void aSecondUserAfterALogoutKeepsChatsInHisOwnStore() throws Exception {
        LoginManager.getInstance().init();
        ChatModel model = ChatModel.getInstance();
        // Account 2001 logs in and then out; logout event 3 is posted and run before the second
        // account logs in.
        logIn(2001);
        LoginManager.getInstance().logout();
        EventCenter.getInstance().post("login_manager", 3);
        shadowOf(Looper.getMainLooper()).idle();

        TGetNewChatMsgListRsp reply = new TGetNewChatMsgListRsp();
        reply.msg_list = new ArrayList<TChatMsgInfo>();
        reply.msg_list.add(message(3, 43, "hello"));
        // Registered before 2002 logs in, so that login's fetch gets this reply.
        server.register(491, reply);
        logIn(2002);
        long deadline = System.currentTimeMillis() + 30000;
        while (model.findChatSession(43) == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("hello", model.findChatSession(43).lastChatMessage.messageText);
    }

    /**
     * Two 491 replies handled at once on two threads (the start's and Home's fetch): the second is
     * handled while the first saves the sessions, and both replies' messages are saved.
     */
    @Test
    public void twoRepliesHandledAtOnceAreBothSaved() throws Exception {
        TestAccount.signIn(4911);
        final ChatModel model = ChatModel.getInstance();
        model.initUserData();
        final Thread second = new Thread(new Runnable() {
            @Override
            public void run() {
                model.onRequestSuccess(RequestType.Refresh, 491, new ChatMessageListRequest(0, 20, null, 0), reply(message(2, 4913, "second")));
            }
        });
        // a session whose saving lets the second reply in, until it is done or waits its turn
        ChatSession kept = new ChatSession();
        kept.sessionId = 4910;
        kept.chater = new BibleUserInfo() {
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Only the first write starts the thread, since a Thread can be started only once;
                // later writes go straight on.
                if (second.getState() == Thread.State.NEW) {
                    second.start();
                    // Spins until the second thread either waits on a lock the first holds
                    // (BLOCKED) or has finished.
                    while (second.isAlive() && second.getState() != Thread.State.BLOCKED) {
                        Thread.yield();
                    }
                }
                super.writeToParcel(dest, flags);
            }
        };
        // Added to the live session list so that saving the first reply writes it.
        model.getChatSessions().add(kept);

        model.onRequestSuccess(RequestType.Refresh, 491, new ChatMessageListRequest(0, 20, null, 0), reply(message(1, 4912, "first")));
        // Waits for the second reply to be handled before both are checked.
        second.join();

        // Each sender has its own session, 4912 and 4913, and the newest message of each must be
        // the one its reply carried.
        assertEquals("first", model.findNewestChatMessages(4912, 1).get(0).messageText);
        assertEquals("second", model.findNewestChatMessages(4913, 1).get(0).messageText);
    }

    /**
     * Wraps one message in a 491 reply the way onRequestSuccess receives it.
     */
    private static ProtocolResponse reply(TChatMsgInfo message) {
        TGetNewChatMsgListRsp reply = new TGetNewChatMsgListRsp();
        reply.msg_list = new ArrayList<TChatMsgInfo>(Collections.singletonList(message));
        ProtocolResponse response = new ProtocolResponse();
        response.setData(reply);
        return response;
    }

    /**
     * Saves a user with a one-byte access token, posts the login event and runs the main looper,
     * so the login has been handled when this returns.
     */
    private static void logIn(long uid) {
        BibleUserInfo user = new BibleUserInfo();
        user.userId = uid;
        user.ticket = new Ticket();
        user.ticket.accessTokenData = new byte[] {1};
        LoginManager.getInstance().saveUserInfo(user);
        EventCenter.getInstance().post("login_manager", 1, -1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Serialised to bytes, the form onPushData takes.
     */
    private static byte[] push(long maxSeq) {
        TPushChatMsgRsp push = new TPushChatMsgRsp();
        push.max_seq = maxSeq;
        return push.toByteArray();
    }

    /**
     * The sender uid is what the session is keyed by, as the first test shows (sender 42, session
     * 42).
     */
    private static TChatMsgInfo message(long seq, long from, String text) {
        TChatMsgInfo info = new TChatMsgInfo();
        info.message_type = 1;
        info.message_seq = seq;
        info.message_text = text;
        info.chat_session_type = 1;
        info.sender_info = new TUserInfo();
        info.sender_info.uid = from;
        return info;
    }
}
