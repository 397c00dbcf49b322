/*
 * Runs a one-to-one chat against a local WnsTestServer with account 1001 signed in. Home is opened
 * on its messages tab first, and then ChattingActivity is opened with peer 42 passed in the
 * intent. The message is sent by clicking the footer's send button, found by its text.
 * waitWhileSending polls until the item stops sending, and the asserts then read its failed state.
 * After a reply with seq 100 is registered for command 490, resendMessage sends the same item
 * again. The item's state and the session 42 last message seq are then checked.
 */
package com.tencent.gamebible.chat.chatting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.tencent.gamebible.TestAccount;
import com.tencent.component.event.EventCenter;
import com.tencent.gamebible.chat.model.ChatMessage;
import com.tencent.gamebible.chat.model.ChatModel;
import com.tencent.gamebible.home.HomeActivity;
import com.tencent.gamebible.jce.GameBible.TChatMsgInfo;
import com.tencent.gamebible.jce.GameBible.TSendChatMsgRsp;
import com.tencent.gamebible.jce.GameBible.TUserInfo;
import com.tencent.gamebible.login.BibleUserInfo;
import com.tencent.gamebible.testserver.WnsTestServer;
import com.tencent.wns.client.inte.WnsConfig;

import java.util.ArrayList;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * One-to-one chat, opened over the home screen's chat list: a message typed and sent clears the
 * input; the server refuses it (490), so it stays in the list marked failed; resent once the
 * server takes it, it gets the server's seq and the session moves on to it.
 */
@RunWith(RobolectricTestRunner.class)
public class ChattingActivityTest {

    private static WnsTestServer server;

    /** Before the app starts, as the app's start connects its client. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = new WnsTestServer();
        System.setProperty(WnsConfig.DEBUG_SERVER_SETTING, server.getAddress());
    }

    @Test
    public void aRefusedMessageIsMarkedFailedAndGoesThroughWhenResent() throws Exception {
        TestAccount.signIn(1001);
        EventCenter.getInstance().post("login_manager", 1, -1);
        // the messages tab's chat list hears of every message sent
        Robolectric.buildActivity(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("show_my_page", 3)).setup();
        BibleUserInfo ann = new BibleUserInfo();
        ann.userId = 42;
        ann.nickName = "Ann";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChattingActivity.class);
        // Peer 42's id is the session id looked up at the end.
        intent.putExtra("chater_userinfo", ann);
        ChattingActivity activity = Robolectric.buildActivity(ChattingActivity.class, intent).setup().get();

        activity.footerPanel.getEditText().setText("hello");
        ArrayList<View> send = new ArrayList<View>();
        // Finds the send button by its label text.
        activity.footerPanel.findViewsWithText(send, "\u53d1\u9001", View.FIND_VIEWS_WITH_TEXT);
        send.get(0).performClick();
        // Runs the click's main-thread work so the cleared input and the new list item can be
        // checked at once.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", activity.footerPanel.getEditText().getText().toString());
        // The sent message is taken to be the adapter's last item.
        ChatMessageAdapter.MessageItem item = activity.messageAdapter.getMessageItem(activity.messageAdapter.getCount() - 1);
        assertEquals("hello", item.message.messageText);
        waitWhileSending(item);
        assertTrue(item.sendError);
        assertEquals(ChatMessage.STATE_SEND_ERROR, item.message.state);

        TSendChatMsgRsp reply = new TSendChatMsgRsp();
        reply.msg_info = new TChatMsgInfo();
        reply.msg_info.message_seq = 100;
        reply.msg_info.sender_info = new TUserInfo();
        // The sender uid matches the signed-in account, 1001.
        reply.msg_info.sender_info.uid = 1001;
        server.register(490, reply);
        activity.resendMessage(item);
        waitWhileSending(item);
        assertFalse(item.sendError);
        assertEquals(ChatMessage.STATE_NORMAL, item.message.state);
        // The seq comes from the registered reply, showing the session took the server's message
        // as its last.
        assertEquals(100, ChatModel.getInstance().findChatSession(42).lastChatMessage.messageSeq);
        assertFalse(activity.isFinishing());
    }

    /**
     * Polls while either the item's sending flag or its message state still says sending, for up
     * to 30 s; the final idle runs UI updates posted after the state changed.
     */
    private static void waitWhileSending(ChatMessageAdapter.MessageItem item) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30000;
        while ((item.sending || item.message.state == ChatMessage.STATE_SENDING)
                && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
